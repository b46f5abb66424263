/*
 * Preference key names; each constant is the string under which one value is stored and read back.
 */
package com.norviria.app.liwushuo.utils;

/**
 * Keys of the values kept by DataCenterManager and SPUtils.
 */
public class KeyFlag {
    public static final String REAL_UID_KEY = "real_uid";
    public static final String USER_PHONE_KEY = "user_phone";
    public static final String USER_FATHER_Id_KEY = "user_father_id";
    public static final String stationName = "station_name";
    public static final String inviteCode = "invite_code";
    /**
     * Differs from inviteCode ("invite_code"), so a value saved under one key is not read by the
     * other.
     */
    public static final String INVITE_CODE_KEY = "invite_code_key";
    public static final String IS_SHOW_CPS = "is_show_cps";
    public static final String USER_ID_KEY = "user_id";
    public static final String TOKEN_KEY = "lws_token";
    public static final String IMEI_KEY = "imei";
}
