/*
 * Draws each gift in the selection list as its picture inside a background frame whose shape
 * reflects the item's check flag.
 */
package com.norviria.app.liwushuo.dialog;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norviria.app.R;
import com.norviria.app.liwushuo.model.LiwushuoViewHolder;
import com.norviria.app.liwushuo.model.TaskListModel;
import com.norviria.app.liwushuo.utils.GlideUtils;

import java.util.List;

class TaskAdapter extends BaseQuickAdapter<TaskListModel.DataBean, LiwushuoViewHolder> {

    public TaskAdapter(List<TaskListModel.DataBean> data) {
        super( R.layout.adapter_task_item, data);

    }

    @Override
    protected void convert(LiwushuoViewHolder helper, TaskListModel.DataBean item) {
        GlideUtils.loadImg(mContext,item.getGiftPic(),helper.getView(R.id.iv_img));
        // SelectTaskDialog sets the flag on the shared list. Both branches set a background, so a
        // recycled row never keeps a stale highlight.
        if(item.isCheck()){
            helper.itemView.findViewById(R.id.ll_bg).setBackground(mContext.getResources().getDrawable(R.drawable.bg_check_shape));
        }else {
            helper.itemView.findViewById(R.id.ll_bg).setBackground(mContext.getResources().getDrawable(R.drawable.bg_check_no_shape));
        }
    }
}
