package com.norviria.app.liwushuo.model;

/**
 * Answer of addAppUser: the user's id and session token in the gift module.
 */
public class UserInfoModel extends BaseResponse<UserInfoModel.DataBean> {

    public static class DataBean {
        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
