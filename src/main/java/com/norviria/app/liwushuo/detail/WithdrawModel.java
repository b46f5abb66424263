/*
 * Data holder for one page of withdrawal history. Its data carries the page count and the rows,
 * and each row holds a record's number, state, source balance, amount, the account it was paid to
 * and its times. The class has getters only, so every value comes from whatever builds it from the
 * server's answer.
 */
package com.norviria.app.liwushuo.detail;

import com.norviria.app.liwushuo.model.BaseResponse;

import java.util.List;

/**
 * Answer of selectWithdrawDeposit: one page of the user's withdrawal records and the number of
 * pages.
 */
public class WithdrawModel extends BaseResponse<WithdrawModel.DataBean> {

    public static class DataBean {
        /**
         * Number of pages the server reports. The list below holds only the current page.
         */
        private int pages;
        /**
         * Rows of this page only. Nothing here assigns a default, so it stays null when the answer
         * carries no list.
         */
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String withdrawNo;
            /**
             * 1 in review, 2 approved, 3 rejected, 4 paid.
             */
            private int status;
            /**
             * "2" principal, otherwise commission.
             */
            private String type;
            /**
             * The amount is kept as text exactly as sent, so any arithmetic needs parsing first.
             */
            private String withdrawDeposit;
            /**
             * 0 and 1 bank card, otherwise Alipay.
             */
            private int paymentMethod;
            /**
             * bankUsername and bankCard describe the card side of paymentMethod. The two alipay
             * fields describe the other side.
             */
            private String bankUsername;
            private String bankCard;
            private String alipayName;
            private String alipayUsername;
            private String content;
            /**
             * Both times are strings in whatever form the server sends.
             */
            private String createTime;
            private String updateTime;

            public String getWithdrawNo() {
                return withdrawNo;
            }

            public int getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getWithdrawDeposit() {
                return withdrawDeposit;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public String getBankUsername() {
                return bankUsername;
            }

            public String getBankCard() {
                return bankCard;
            }

            public String getAlipayName() {
                return alipayName;
            }

            public String getAlipayUsername() {
                return alipayUsername;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
