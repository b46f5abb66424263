package com.norviria.app.liwushuo.model;

/**
 * Answer whose data is one string: the new order id (cretetaskorder), the uploaded file's url
 * (upload) or nothing the caller reads.
 */
public class CreateOrderModel extends BaseResponse<String> {
}
