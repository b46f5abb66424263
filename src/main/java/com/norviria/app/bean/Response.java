package com.norviria.app.bean;

/**
 * Reply envelope of the app's JSON endpoints: code 0 means success, msg explains a failure and
 * data holds the payload.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
