/*
 * Binds one principal record per row, choosing the row's appearance from withdrawType: each of the
 * six handled codes sets a type label, a signed amount and which reference line is shown. Codes 2
 * to 6 put a work-order number in tv_phone and hide the order-number and copy views. Code 1 shows
 * the order number with a copy button instead. The activity owns and changes the backing list, and
 * the adapter only reads from it.
 */
package com.norviria.app.liwushuo.commission;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;
import com.norviria.app.liwushuo.model.GroupCommModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;

import java.util.List;

class PrincipalAdapter extends BaseQuickAdapter<GroupCommModel.DataBean.ListBean, BaseViewHolder> {

    /**
     * The row layout is fixed, and the list passed here is the one the adapter displays, so
     * changes made to it appear after a notify call.
     */
    public PrincipalAdapter(List<GroupCommModel.DataBean.ListBean> dataList) {
        super(R.layout.adapter_principal_commission, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCommModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_data, item.createTime);
        // In BaseViewHolder, setGone with true makes the view visible, so tv_phone starts out
        // shown and only code 1 hides it again; because rows are recycled, each branch sets every
        // view it relies on.
        helper.setGone(R.id.tv_phone, true);

        // Codes 6, 3 and 1 add money and get a plus sign, while codes 5, 4 and 2 take it away and
        // get a minus sign. Any other value sets neither the label nor the amount, so those views
        // keep what the recycled row last held.
        if (item.withdrawType == 6) {
            // 06 ---  提现奖励
            helper.setText(R.id.commissionType, "提现奖励");
            helper.setGone(R.id.tv_order_id, false);
            helper.setGone(R.id.tv_copy, false);
            helper.setText(R.id.tv_phone, "工单号：" + item.correlationId);
            helper.setText(R.id.tv_practicalIncome, "+￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
        } else if (item.withdrawType == 5) {
            // 05 ---  提现服务费
            helper.setText(R.id.commissionType, "提现服务费");
            helper.setGone(R.id.tv_order_id, false);
            helper.setGone(R.id.tv_copy, false);
            helper.setText(R.id.tv_phone, "工单号：" + item.correlationId);
            helper.setText(R.id.tv_practicalIncome, "-￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
        } else if (item.withdrawType == 4) {
            // 04 ---  本金赔付转出
            helper.setText(R.id.commissionType, "本金赔付转出");
            helper.setGone(R.id.tv_order_id, false);
            helper.setGone(R.id.tv_copy, false);
            helper.setText(R.id.tv_phone, "工单号：" + item.correlationId);
            helper.setText(R.id.tv_practicalIncome, "-￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
        }else if (item.withdrawType == 3) {
            // 03 ---  本金赔付转入
            helper.setText(R.id.commissionType, "本金赔付转入");
            helper.setGone(R.id.tv_order_id, false);
            helper.setGone(R.id.tv_copy, false);
            helper.setText(R.id.tv_phone, "工单号：" + item.correlationId);
            helper.setText(R.id.tv_practicalIncome, "+￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
        }else if (item.withdrawType == 2) {
            // 02 ---  本金提现
            helper.setText(R.id.commissionType, "本金提现");
            helper.setGone(R.id.tv_order_id, false);
            helper.setGone(R.id.tv_copy, false);
            helper.setText(R.id.tv_phone, "工单号：" + item.correlationId);
            helper.setText(R.id.tv_practicalIncome, "-￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
        } else if (item.withdrawType == 1) {
            // 01 ---  订单返款
            helper.setText(R.id.commissionType, "订单返款");
            helper.setGone(R.id.tv_order_id, true);
            helper.setGone(R.id.tv_copy, true);
            helper.setText(R.id.tv_order_id, "淘宝订单号：" + item.correlationOrderNumber);
            helper.setText(R.id.tv_practicalIncome, "+￥" + AppUtils.getStringAfterTwo(item.practicalIncome));
            helper.setGone(R.id.tv_phone, false);
            // A new listener is set on each bind so that a click copies this row's number, not
            // that of an earlier item bound to the same holder.
            helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.newPlainText(mContext, item.correlationOrderNumber);
                    ToastTools.showLong(mContext, "复制成功");
                }
            });
        }
    }
}
