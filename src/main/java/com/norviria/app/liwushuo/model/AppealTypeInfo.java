package com.norviria.app.liwushuo.model;

import java.util.List;

/**
 * Answer of appealTypeInfoList: the reasons an appeal may give; id is sent back as appealType.
 */
public class AppealTypeInfo extends BaseResponse<List<AppealTypeInfo.DataBean>> {

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
