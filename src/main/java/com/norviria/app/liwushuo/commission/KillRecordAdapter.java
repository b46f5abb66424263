/*
 * Binds each withdrawal record to a row showing its status, time, work-order number, withdrawal
 * kind, amount, payee details and any rejection reason. Status codes become labels through a
 * lookup map filled once in the constructor. The payee rows are shown or hidden depending on the
 * status.
 */
package com.norviria.app.liwushuo.commission;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;
import com.norviria.app.liwushuo.detail.WithdrawModel;
import com.norviria.app.liwushuo.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class KillRecordAdapter extends BaseQuickAdapter<WithdrawModel.DataBean.ListBean, BaseViewHolder> {
    /**
     * Keys are the status codes as strings, so convert builds the key from the integer status; for
     * example, status 3 becomes the key 3 as text.
     */
    Map<String, String> mapOrderType = new HashMap<>();
    public KillRecordAdapter(List<WithdrawModel.DataBean.ListBean> rankListBeans) {
        super(R.layout.adapter_record_commission, rankListBeans);

        mapOrderType.put("1", "待审核");
        mapOrderType.put("2", "审核成功");
        mapOrderType.put("3", "审核失败");
        mapOrderType.put("4", "已发放");


    }

    @Override
    protected void convert(final BaseViewHolder helper, final WithdrawModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_status, mapOrderType.get("" + item.getStatus()));
        helper.setText(R.id.tv_updateTime,   item.getUpdateTime());
        helper.setText(R.id.tv_id,   "工单号："+item.getWithdrawNo());

        // Type 2 is labelled as a principal withdrawal and every other type as a commission
        // withdrawal. Both kinds show the amount with a minus sign.
        if (item.getType().equals("2")) {
            helper.setText(R.id.tv_djPrincipalBalance,  "本金提现");
            helper.setText(R.id.tv_djCommissionBalance, "-￥" + AppUtils.getStringAfterTwo(item.getWithdrawDeposit()));
        } else {
            helper.setText(R.id.tv_djPrincipalBalance,  "佣金提现");
            helper.setText(R.id.tv_djCommissionBalance, "-￥" + AppUtils.getStringAfterTwo(item.getWithdrawDeposit()));
        }

        // Payment method 0 or 1 shows bank card details. Any other value shows the Alipay name and
        // account instead.
        if (item.getPaymentMethod() == 0 || item.getPaymentMethod() == 1 ) {
            helper.setText(R.id.tv_payee_type,  "打款方式：银行卡");
            helper.setText(R.id.tv_bankUsername,   "收款人：" + item.getBankUsername());
            helper.setText(R.id.tv_bankCard,  "收款银行卡：" + item.getBankCard());
            helper.setText(R.id.tv_createTime,   item.getCreateTime());
        } else {
            helper.setText(R.id.tv_payee_type,  "打款方式：支付宝");
            helper.setText(R.id.tv_bankUsername,   "收款人：" + item.getAlipayName());
            helper.setText(R.id.tv_bankCard,  "收款支付宝：" + item.getAlipayUsername());
            helper.setText(R.id.tv_createTime,   item.getCreateTime());
        }

        // The payee rows stay hidden for status 1 and 3 and are shown for every other status,
        // including 2 and 4.
        if (item.getStatus() == 1 || item.getStatus() == 3) {
            helper.setGone(R.id.tv_payee_type, false);
            helper.setGone(R.id.tv_bankUsername, false);
            helper.setGone(R.id.tv_bankCard, false);
        } else {
            helper.setGone(R.id.tv_payee_type, true);
            helper.setGone(R.id.tv_bankUsername, true);
            helper.setGone(R.id.tv_bankCard, true);
        }
        // The reason line appears only when content is non-empty. It is hidden otherwise, so a
        // recycled row does not show an old reason.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, "驳回原因：" + item.getContent());
        } else {
            helper.setGone(R.id.tv_content, false);
        }
    }
}
