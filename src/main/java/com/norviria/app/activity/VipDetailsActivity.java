package com.norviria.app.activity;

import android.graphics.Paint;

import com.norviria.app.bean.VIPBean;

/**
 * Shows the VIPBean handed in by VipSearchResultActivity; tv_left closes it. Its views and layout are those of
 * PddDetailsActivity.
 */
public class VipDetailsActivity extends PddDetailsActivity {

    @Override
    protected void initData() {
        // The caller nests the bean in a Bundle stored under "goods".
        VIPBean goods = (VIPBean) getIntent().getBundleExtra("goods").getSerializable("goods");
        tvTitle.setText("商品详情");
        titleTv.setText(goods.goodsName);
        storeNameTv.setText(goods.storeName);
        afterCouponTv.setText("¥" + goods.vipPrice);
        priceTv.setText("¥" + goods.marketPrice);
        priceTv.setPaintFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txt_coupon.setText(goods.discount + "折");
        tv_num.setText("佣金：¥" + goods.commission);
    }
}
