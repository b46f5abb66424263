package com.norviria.app.bean;

/**
 * Balance record summary; MyFragment only declares it, reading statistics2 through JSONObject.
 */
public class UserBalanceRecordBean {
}
