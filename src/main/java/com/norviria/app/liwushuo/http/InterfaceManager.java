/*
 * Holds the JSON response shapes used by ApiService, here LoginResponse for selectTaskGift3: an
 * integer status plus a nested result of account and profile fields.
 */
package com.norviria.app.liwushuo.http;

/**
 * @ClassName: InterfaceManager
 * @Description: 所有接口集中管理
 */
public class InterfaceManager {

    /**
     * LoginResponse is a non-static inner class, so outside the deserializer an instance needs an
     * enclosing InterfaceManager.
     */
    public class LoginResponse {
        public LoginInfo result;
        public int status;

        public class LoginInfo {
            public int uid;
            public String userName;
            public String phone;
            public String pictUrl;
            public double balance;
            public double yg;
            public String appWxOpenId;
            public String group_name;
            public String appWxUnionId;
            public String code;
            public double dh;
            public double yx;
            public String terrace;
        }
    }
}
