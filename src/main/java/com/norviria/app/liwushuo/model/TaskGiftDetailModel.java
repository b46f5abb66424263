package com.norviria.app.liwushuo.model;

/**
 * Answer of selectTaskGift: the gift row of one task.
 */
public class TaskGiftDetailModel extends BaseResponse<TaskListModel.DataBean> {
}
