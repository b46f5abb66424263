package com.norviria.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Vip goods item; as the "data" of Vip/getKeywordGoods only its list (one page of goods) is set.
 */
public class VIPBean implements Serializable {
    public List<VIPBean> list;
    public String goodsName;
    public String goodsMainPicture;
    public String storeName;
    public String marketPrice;
    public String vipPrice;
    /** Discount, e.g. "3.5" for 3.5折. */
    public String discount;
    public String commission;

    public List<VIPBean> getList() {
        return list;
    }
}
