package com.norviria.app.liwushuo.model;

import java.util.List;

/**
 * Answer of bankList: the banks a payout card may belong to.
 */
public class BankModel extends BaseResponse<List<BankModel.Data>> {

    public static class Data {
        private String bankName;

        public String getBankName() {
            return bankName;
        }

        /**
         * The bottom list dialog shows each entry by its text.
         */
        @Override
        public String toString() {
            return bankName;
        }
    }
}
