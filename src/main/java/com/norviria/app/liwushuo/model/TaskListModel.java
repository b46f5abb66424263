/*
 * Describes each gift on offer: its identity, picture, status, timing against the server's clock,
 * prices and remaining quantity. taskStatus and the check flag are the only values with setters,
 * so the client can change them locally without a new request.
 */
package com.norviria.app.liwushuo.model;

import java.util.List;

/**
 * Answer of giftList: the gifts on offer. Times are epoch milliseconds; serverTime is the
 * server's clock when it answered.
 */
public class TaskListModel extends BaseResponse<List<TaskListModel.DataBean>> {

    public static class DataBean {
        private String taskId;
        private String giftId;
        private String giftName;
        private String giftPic;
        /**
         * 0 open, 1 preparing, 2 waiting for publishTime.
         */
        private int taskStatus;
        /**
         * publishTime and finishTime are primitive longs, so an absent time reads as 0 rather than
         * null.
         */
        private long publishTime;
        private long finishTime;
        /**
         * Measure publishTime and finishTime against this value, not the device clock. For
         * example, finishTime 5,000,000 and serverTime 1,400,000 leave 3,600,000 ms, one hour.
         */
        private long serverTime;
        private String sharePictureType;
        private String sharePictureCommission;
        /**
         * transactionPrice and returnThePrice are doubles, while theirPrice is a string, so the
         * three need different formatting.
         */
        private double transactionPrice;
        private double returnThePrice;
        private String theirPrice;
        /**
         * orderNumber and residueNum are kept as strings.
         */
        private String orderNumber;
        private String residueNum;
        /**
         * Selection mark of the gift picker; never sent by the server.
         */
        private transient boolean check;

        public String getTaskId() {
            return taskId;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        /**
         * Lets the client move a gift to another status locally, for example from 2 to 0, without
         * asking the server again.
         */
        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public String getSharePictureType() {
            return sharePictureType;
        }

        public String getSharePictureCommission() {
            return sharePictureCommission;
        }

        public double getTransactionPrice() {
            return transactionPrice;
        }

        public double getReturnThePrice() {
            return returnThePrice;
        }

        public String getTheirPrice() {
            return theirPrice;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getResidueNum() {
            return residueNum;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The selection lives on the row itself, so a list rebuilt from a new answer starts with
         * every gift unselected.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
