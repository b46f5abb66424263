package com.norviria.app.adapter;

import android.content.Context;

import com.norviria.app.R;
import com.norviria.app.bean.OrderDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Shop order rows: order number, status, goods name and count, order time and total price.
 */
public class MyOrderAdapter extends CommonAdapter<OrderDetailBean> {

    public MyOrderAdapter(Context context, int layoutId, List<OrderDetailBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean order, int position) {
        holder.setText(R.id.txt_order_num, "订单号：" + order.order_num);
        holder.setText(R.id.txt_status, statusText(mContext, order.status));
        holder.setText(R.id.txt_name, order.goods_name + " x" + order.goods_num);
        holder.setText(R.id.txt_time, order.create_time);
        holder.setText(R.id.txt_total_price, "¥" + order.total_price);
    }

    /**
     * The name of an order status, as the order tabs title it; "" for an unknown status.
     */
    public static String statusText(Context context, String status) {
        String[] names = context.getResources().getStringArray(R.array.shop_order_status);
        for (int i = 1; i < names.length; i++) {
            if (String.valueOf(i).equals(status)) {
                return names[i];
            }
        }
        return "";
    }
}
