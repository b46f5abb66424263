package com.norviria.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop order; as the "data" of Order/getOrderList only its list (one page of orders) is set.
 * status: 1 to pay, 2 to ship, 3 shipped, 4 done (R.array.shop_order_status).
 */
public class OrderDetailBean implements Serializable {
    public List<OrderDetailBean> list;
    public String order_num;
    public String status;
    public String goods_name;
    public String goods_num;
    public String price;
    public String total_price;
    public String delivery_type;
    public String address;
    public String remark;
    public String reason;
    public String create_time;
    public String pay_time;
    public String use_point;
    public String back_point;
    public String express_company;
    public String express_num;
}
