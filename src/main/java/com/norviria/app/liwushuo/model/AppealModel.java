package com.norviria.app.liwushuo.model;

import java.util.List;

/**
 * Answer of appealDetails: the appeal's reason and its messages, oldest first.
 */
public class AppealModel extends BaseResponse<AppealModel.DataBean> {

    public static class DataBean {
        private String appealTypeName;
        private List<ListBean> list;

        public String getAppealTypeName() {
            return appealTypeName;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message: the user's appeal, a reply of the user or of customer service.
         */
        public static class ListBean {
            private String replierName;
            private String content;
            private String contentImg;
            private String createTime;

            public String getReplierName() {
                return replierName;
            }

            public String getContent() {
                return content;
            }

            public String getContentImg() {
                return contentImg;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
