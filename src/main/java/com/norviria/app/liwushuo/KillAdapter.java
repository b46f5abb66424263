/*
 * Binds each task item to a list row. The item's status decides whether an overlay is shown and
 * which countdown runs, and the row then gets its prices, remaining count, sold count, progress
 * bar and picture. Countdowns are measured against the item's own server time, not the device
 * clock. The row's running timer is kept on the view holder so that a later bind of the same
 * holder can cancel it.
 */
package com.norviria.app.liwushuo;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norviria.app.R;
import com.norviria.app.liwushuo.model.CustomCountDown;
import com.norviria.app.liwushuo.model.LiwushuoViewHolder;
import com.norviria.app.liwushuo.model.TaskListModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.GlideUtils;

import java.util.List;

/**
 * Passes one row layout to the base adapter, and the constructor's list becomes the adapter's
 * data, which convert writes back into once a start time has passed.
 */
class KillAdapter extends BaseQuickAdapter<TaskListModel.DataBean, LiwushuoViewHolder> {
    public KillAdapter(List<TaskListModel.DataBean> dataList) {
        super(R.layout.adapter_seconds_kill_goods, dataList);
    }

    /**
     * Runs each time a holder is bound or rebound, so each branch resets what an earlier item left
     * on the recycled holder, including its running timer.
     */
    @Override
    protected void convert(final LiwushuoViewHolder helper, TaskListModel.DataBean item) {
        // Status 0 shows the row with no overlay. Status 1 shows the overlay with a waiting
        // message and no countdown. Status 2 shows the overlay with a countdown to the start.
        // Other values leave the overlay as the holder last had it.
        if (item.getTaskStatus() == 0) {
            helper.setVisible(R.id.blur_frame, false);
        } else if (item.getTaskStatus() == 1) {
            helper.setVisible(R.id.blur_frame, true);
            helper.setText(R.id.tv_title, "礼品准备中...");
            helper.setText(R.id.tv_wait, "请稍等");
            // Cancels any countdown the recycled holder is still running for a previous item, so
            // that it stops updating this row.
            if (helper.timer != null)
                helper.timer.cancel();
        } else if (item.getTaskStatus() == 2) {

            helper.setVisible(R.id.blur_frame, true);
            helper.setText(R.id.tv_wait, "");

            if (helper.timer != null)
                helper.timer.cancel();

            // Time left until the start, as publish time minus server time; for example 5,000 and
            // 2,000 give 3,000. Zero or less means the start has passed.
            long timeLeft = item.getPublishTime() - item.getServerTime();
            if (timeLeft <= 0) {
                helper.timer = null;
                helper.setVisible(R.id.blur_frame, false);
                // Writing status 0 into the adapter's data makes later binds of this row take the
                // started path.
                getData().get(helper.getAdapterPosition()).setTaskStatus(0);
            } else {
                helper.setText(R.id.tv_title, AppUtils.readableTimeInterval(timeLeft) + "开抢");

                // Stored on the holder so the next bind of this holder can cancel it before
                // starting another.
                helper.timer = new CustomCountDown(timeLeft, 1000, helper.getView(R.id.tv_title), "开抢", "即将开始,请刷新");

                helper.timer.start();
            }

        }

        // Only started items get an end countdown. If finish time minus server time is zero or
        // less, the row shows the ended text and keeps no timer.
        if (item.getTaskStatus() == 0) {
            if (helper.timer != null)
                helper.timer.cancel();

            long timeLeft = item.getFinishTime() - item.getServerTime();
            if (timeLeft <= 0) {
                helper.timer = null;
                helper.setText(R.id.tv_end_time, "活动已结束");
            } else {
                helper.setText(R.id.tv_end_time, AppUtils.readableTimeInterval(timeLeft) + "结束");
                helper.timer = new CustomCountDown(timeLeft, 1000, helper.getView(R.id.tv_end_time));
                helper.timer.start();
            }
        }



        // The commission row is shown only when the share picture type is the string "2"; any
        // other value hides it.
        if (item.getSharePictureType().equals("2")) {
            helper.setVisible(R.id.ll_st, true);
            helper.setText(R.id.tv_st, AppUtils.getStringAfterTwo(item.getSharePictureCommission()) + "元");
        } else {
            helper.setVisible(R.id.ll_st, false);
        }


        helper.setText(R.id.tv_commodityTitle, item.getGiftName());
        helper.setText(R.id.tv_transactionPrice, "付" + AppUtils.getAfterTwo(item.getTransactionPrice()));
        helper.setText(R.id.tv_returnThePrice, "返" + AppUtils.getAfterTwo(item.getReturnThePrice()));
        helper.setText(R.id.tv_residueNum, "/剩余" + item.getResidueNum());
        helper.setText(R.id.tv_theirPrice, "￥" + item.getTheirPrice());

        // Sold count is order number minus remaining; for example 50 and 20 give 30. A negative
        // result shows the sold-out text instead of a count.
        if (AppUtils.parseInt(item.getOrderNumber()) - AppUtils.parseInt(item.getResidueNum()) < 0) {
            helper.setText(R.id.tv_yq, "已抢完");
        } else {
            helper.setText(R.id.tv_yq, "已抢" + (AppUtils.parseInt(item.getOrderNumber())-AppUtils.parseInt(item.getResidueNum())));
        }
        ProgressBar progressBar = helper.getView(R.id.progressbar2);
        // Percent sold is computed in float and truncated to int; for example (50 - 20) / 50 * 100
        // = 60.
        progressBar.setProgress((int) ((AppUtils.parseFloat(item.getOrderNumber())-AppUtils.parseFloat(item.getResidueNum())) / AppUtils.parseFloat(item.getOrderNumber()) * 100));

        GlideUtils.loadCache(mContext,item.getGiftPic(),helper.getView(R.id.iv_img));
    }
}
