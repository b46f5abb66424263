/*
 * Holds one order's task particulars as the server sends them: shop and price text, how the
 * product is to be found, share-picture terms, appeal state and the order's own status. The fields
 * are private with getters only, and placeType tells which way of finding the product the task
 * uses.
 */
package com.norviria.app.liwushuo.model;

/**
 * Answer of selectParticulars: one order's task and gift particulars.
 */
public class TaskGiftModel extends BaseResponse<TaskGiftModel.DataBean> {

    public static class DataBean {
        private String taskNo;
        private String giftImg;
        private String tbShopName;
        /**
         * Money values are strings in the form sent, so parse them before comparing or adding.
         */
        private String dealWithMoney;
        private String incomeMoney;
        private String everySingleOneOrder;
        private String tbPriceExtent;
        private String content;
        /**
         * 1 keyword, 2 Taobao command, 3 and 4 product link.
         */
        private int placeType;
        /**
         * keyword, taoCommand and commodityUrl are three separate fields. placeType, not their
         * presence, says which kind of lookup applies.
         */
        private String keyword;
        private String taoCommand;
        private String commodityUrl;
        /**
         * These share-picture terms are strings, the same as on order rows and gift rows.
         */
        private String sharePictureType;
        private String sharePictureCommission;
        /**
         * 1 may appeal, 2 appeal open, 3 appeal closed.
         */
        private String appealType;
        private String appealId;
        /**
         * orderType is a String here, while the order list keeps its orderType as an int. On this
         * model the same state is therefore compared as text.
         */
        private String orderType;
        private String tbOrderSn;
        /**
         * outPocketMoney is also kept as a string, so it needs parsing before use as a number.
         */
        private String outPocketMoney;
        private String auditImg;

        public String getTaskNo() {
            return taskNo;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getTbShopName() {
            return tbShopName;
        }

        public String getDealWithMoney() {
            return dealWithMoney;
        }

        public String getIncomeMoney() {
            return incomeMoney;
        }

        public String getEverySingleOneOrder() {
            return everySingleOneOrder;
        }

        public String getTbPriceExtent() {
            return tbPriceExtent;
        }

        public String getContent() {
            return content;
        }

        public int getPlaceType() {
            return placeType;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getTaoCommand() {
            return taoCommand;
        }

        public String getCommodityUrl() {
            return commodityUrl;
        }

        public String getSharePictureType() {
            return sharePictureType;
        }

        public String getSharePictureCommission() {
            return sharePictureCommission;
        }

        public String getAppealType() {
            return appealType;
        }

        public String getAppealId() {
            return appealId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getTbOrderSn() {
            return tbOrderSn;
        }

        public String getOutPocketMoney() {
            return outPocketMoney;
        }

        public String getAuditImg() {
            return auditImg;
        }
    }
}
