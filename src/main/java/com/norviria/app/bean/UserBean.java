/*
 * Holds the signed-in user's ids, token and profile fields. The short constructor leaves avatar,
 * nickname and is_forever null, and the long one chains to it before setting those three.
 */
package com.norviria.app.bean;

/**
 * The signed-in user kept by the application.
 */
public class UserBean {
    public String uid;
    public String group_id;
    public String token;
    public String avatar;
    public String nickname;
    public String is_forever;

    public UserBean(String uid, String group_id, String token) {
        this.uid = uid;
        this.group_id = group_id;
        this.token = token;
    }

    public UserBean(String uid, String group_id, String token, String avatar, String nickname, String is_forever) {
        this(uid, group_id, token);
        this.avatar = avatar;
        this.nickname = nickname;
        this.is_forever = is_forever;
    }
}
