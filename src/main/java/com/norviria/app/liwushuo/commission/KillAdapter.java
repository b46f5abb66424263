/*
 * Binds each commission detail entry to a row of the commission list. The entry's withdrawType
 * chooses the labels, the sign of the amount and which fields are visible. Entries with
 * withdrawType 1 are income and show a commission-type label, the order number and a plus amount.
 * Entries with withdrawType 2 are withdrawals, shown with a minus amount and the correlation id.
 */
package com.norviria.app.liwushuo.commission;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;
import com.norviria.app.liwushuo.model.GroupCommModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;

import java.util.List;

class KillAdapter extends BaseQuickAdapter<GroupCommModel.DataBean.ListBean, BaseViewHolder> {
    public KillAdapter(List<GroupCommModel.DataBean.ListBean> rankListBeans) {
        super(R.layout.adapter_group_commission, rankListBeans);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupCommModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_data, item.createTime );
        View view = helper.getView(R.id.tv_copy);
        // The copy button puts the entry's order number on the clipboard and confirms with a
        // toast. A new listener is set on each bind, so a recycled row copies the entry it
        // currently shows.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setPrimaryClip(mContext, item.correlationOrderNumber);
                ToastTools.showLong(mContext, "复制成功！");
            }
        };

        view.setOnClickListener(mOnClickListener);

        if (item.withdrawType == 1) {
            // commissionType values 1 to 5 each select a fixed label. Other values set no label
            // here.
            if (item.commissionType == 1) {
                helper.setText(R.id.commissionType  , "上级佣金");
            } else if (item.commissionType == 2) {
                helper.setText(R.id.commissionType  , "上上级佣金");
            }if (item.commissionType == 3) {
                helper.setText(R.id.commissionType  , "合伙人佣金");
            }if (item.commissionType == 4) {
                helper.setText(R.id.commissionType  , "超级合伙人佣金");
            }if (item.commissionType == 5) {
                helper.setText(R.id.commissionType  , "晒图佣金");
            }


            helper.setGone(R.id.tv_order_id, true);
            helper.setText(R.id.tv_order_id, "淘宝订单号：" + item.correlationOrderNumber);
            if(!TextUtils.isEmpty(item.phone))
              helper.setText(R.id.tv_phone, "（来自" + item.phone + "）");
            helper.setGone(R.id.tv_phone, false);
            // Income rows get a plus sign before the formatted amount, and withdrawal rows get a
            // minus sign.
            helper.setText(R.id.tv_practicalIncome, "+￥" + AppUtils.getStringAfterTwo(item.practicalIncome));


        } else if (item.withdrawType == 2) {
            helper.setText(R.id.commissionType  , "佣金提现");
            helper.setGone(R.id.tv_phone, true);
            helper.setText(R.id.tv_phone, "工单号：" + item.correlationId);
            helper.setText(R.id.tv_practicalIncome, "-￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
            // Each branch sets the visibility of both tv_order_id and tv_phone, so a recycled row
            // does not keep the other branch's layout.
            helper.setGone(R.id.tv_order_id, false);
        }


    }
}
