/*
 * CommonAdapter calls convert once per position to bind one VIPBean to a row: it sets the text
 * views, strikes through the market price and has Glide load the main picture, showing the app
 * icon while it loads and if loading fails.
 */
package com.norviria.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norviria.app.R;
import com.norviria.app.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Vip goods rows: picture, name, store, Vip price and struck-through market price.
 */
public class VipRecyclerAdapter extends CommonAdapter<VIPBean> {

    public VipRecyclerAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean goods, int position) {
        holder.setText(R.id.title_tv, goods.goodsName);
        holder.setText(R.id.store_name_tv, goods.storeName);
        holder.setText(R.id.after_coupon_tv, "¥" + goods.vipPrice);
        holder.setText(R.id.price_tv, "¥" + goods.marketPrice);
        TextView priceTv = holder.getView(R.id.price_tv);
        // OR-ing keeps the view's other paint flags, and since the flag is set on every bind,
        // recycled rows always keep the strike-through.
        priceTv.setPaintFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(goods.goodsMainPicture).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
