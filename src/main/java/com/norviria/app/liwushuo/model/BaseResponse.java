package com.norviria.app.liwushuo.model;

/**
 * Answer envelope of the gift server: a numeric code, a message and the payload under "data".
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
