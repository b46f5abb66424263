/*
 * Holds the user's withdrawal state from one answer: the two balances, a first-withdrawal marker,
 * and the stored bank and Alipay payout details. Each value is read through a getter, and none has
 * a setter.
 */
package com.norviria.app.liwushuo.model;

/**
 * Answer of AppWithdrawDetails: the user's balances and payout accounts.
 */
public class WithdraDateilsModel extends BaseResponse<WithdraDateilsModel.DataBean> {

    public static class DataBean {
        /**
         * Both balances are strings as sent, so parse them before any arithmetic or comparison.
         */
        private String principalBalance;
        private String commissionBalance;
        /**
         * 2 marks a user whose first withdrawal is still ahead.
         */
        private int firstWithdraw;
        /**
         * Bank payout details are stored side by side: holder name, branch, card number, identity
         * number, phone and bank name. No field here checks another.
         */
        private String bankUserName;
        private String bankDeposit;
        private String bankCard;
        private String identityNumber;
        private String bankPhone;
        private String bankName;
        /**
         * Province and city each arrive as a code and a name pair.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        /**
         * Alipay details are kept alongside the bank ones, not instead of them.
         */
        private String alipayName;
        private String alipayUsername;

        public String getPrincipalBalance() {
            return principalBalance;
        }

        public String getCommissionBalance() {
            return commissionBalance;
        }

        public int getFirstWithdraw() {
            return firstWithdraw;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getBankDeposit() {
            return bankDeposit;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public String getAlipayUsername() {
            return alipayUsername;
        }
    }
}
