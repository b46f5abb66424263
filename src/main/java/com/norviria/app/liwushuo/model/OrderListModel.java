/*
 * Carries one page of the user's gift orders. Data holds the page count and the rows, and each row
 * holds an order's ids, gift, money, appeal, shipping and deadline fields. Every server field is
 * read through a getter. The one exception is the seven-day deadline, which can also be
 * overwritten, and the client keeps a transient report flag on the row. Because serverTime sits
 * beside the deadlines, a deadline minus serverTime gives the milliseconds left on the server's
 * clock: 1,000,000 minus 400,000 is 600,000 ms, ten minutes.
 */
package com.norviria.app.liwushuo.model;

import java.util.List;

/**
 * Answer of orderList: one page of the user's gift orders and the number of pages.
 */
public class OrderListModel extends BaseResponse<OrderListModel.DataBean> {

    public static class DataBean {
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order. Timestamps are epoch milliseconds; serverTime is the server's clock.
         */
        public static class ListBean {
            /**
             * These are three separate identifiers, all strings: the order's own id, the task it
             * came from, and its order number.
             */
            private String id;
            private String taskId;
            private String orderNo;
            /**
             * 0 to do, 1 in review, 2/4/7 awaiting shipping, 5/6/10/11 shipped, 3/8 expired, 9 done.
             */
            private int orderType;
            /**
             * A second order number kept beside orderNo. It is also a string.
             */
            private String tbOrderSn;
            /**
             * Money fields are strings as sent, so they must be parsed before any comparison or
             * sum.
             */
            private String incomeMoney;
            private String giftTitle;
            private String giftImg;
            private String createTime;
            private String cashDeposit;
            /**
             * Appeal state and appeal id are kept as strings.
             */
            private String appealType;
            private String appealId;
            private String expressCompany;
            private String expressOrderSn;
            /**
             * This flag is text, not a boolean, so readers compare strings.
             */
            private String timeoutIsShow;
            private String remarkTwo;
            private String sharePictureType;
            private String sharePictureCommission;
            /**
             * A primitive long, so an absent value reads as 0. The boxed sevenDayTimestamp below
             * stays null when absent.
             */
            private long twoDayTimestamp;
            /**
             * Boxed, so absence is null. Unboxing the getter's result into a long while it is null
             * throws NullPointerException.
             */
            private Long sevenDayTimestamp;
            private long serverTime;
            /**
             * Set once the row has reported its state to the server; never sent by the server.
             */
            public transient boolean isWhetherToReport;

            public String getId() {
                return id;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getTbOrderSn() {
                return tbOrderSn;
            }

            public String getIncomeMoney() {
                return incomeMoney;
            }

            public String getGiftTitle() {
                return giftTitle;
            }

            public String getGiftImg() {
                return giftImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCashDeposit() {
                return cashDeposit;
            }

            public String getAppealType() {
                return appealType;
            }

            public String getAppealId() {
                return appealId;
            }

            public String getExpressCompany() {
                return expressCompany;
            }

            public String getExpressOrderSn() {
                return expressOrderSn;
            }

            public String getTimeoutIsShow() {
                return timeoutIsShow;
            }

            public String getRemarkTwo() {
                return remarkTwo;
            }

            public String getSharePictureType() {
                return sharePictureType;
            }

            public String getSharePictureCommission() {
                return sharePictureCommission;
            }

            public long getTwoDayTimestamp() {
                return twoDayTimestamp;
            }

            public Long getSevenDayTimestamp() {
                return sevenDayTimestamp;
            }

            /**
             * The only setter among the server fields. It lets the client replace or clear the
             * seven-day deadline on the row it holds.
             */
            public void setSevenDayTimestamp(Long sevenDayTimestamp) {
                this.sevenDayTimestamp = sevenDayTimestamp;
            }

            public long getServerTime() {
                return serverTime;
            }
        }
    }
}
