/*
 * Splits the user reply into two groups of public fields: UserDetail holds the profile (names,
 * body measures, contact, birthday, sex and address), and UserMsg holds account data such as
 * phone, group and invite code. Every value is a string, even numeric ones such as height.
 */
package com.norviria.app.bean;

/**
 * The "data" of User/getUserMsg: profile details and account facts.
 */
public class UserInfoBean {
    public UserDetail user_detail;
    public UserMsg user_msg;

    public static class UserDetail {
        public String user_id;
        public String avatar;
        public String nickname;
        public String truename;
        public String height;
        public String weight;
        public String weixin;
        public String signature;
        public String birthday;
        /** "1" man, "2" woman. */
        public String sex;
        public String province;
        public String city;
        public String county;
        public String detail_address;
    }

    public static class UserMsg {
        public String phone;
        public String group_id;
        public String is_forever;
        /** The user's invite code. */
        public String auth_code;
    }
}
