package com.norviria.app.liwushuo.model;

/**
 * Answer of selectTbLink: data is the verdict text shown to the user.
 */
public class TbLinkModel extends BaseResponse<String> {
}
