/*
 * Holds one page of ledger rows, shared by two answers. Its data carries the page count and the
 * rows.
 */
package com.norviria.app.liwushuo.model;

import java.util.List;

/**
 * Answer of TeamCommission and statisticsMoneyInfo: one page of ledger rows and the number of
 * pages.
 */
public class GroupCommModel extends BaseResponse<GroupCommModel.DataBean> {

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
         * Unlike the other row types, these fields are public and have no getters, so readers use
         * them directly. Amounts and ids stay strings.
         */
        public static class ListBean {
            public String createTime;
            public int withdrawType;
            public int commissionType;
            public String practicalIncome;
            public String correlationId;
            public String correlationOrderNumber;
            public String phone;
        }
    }
}
