/*
 * Parses the text body of a successful HTTP reply with Gson into Response<T>, using the TypeToken
 * given at construction, and passes the result to the subclass's two-argument onSuccess. Parse
 * errors and bodies that yield no object go to the inherited onFailure instead.
 */
package com.norviria.app.https;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.bean.Response;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the JSON answer into a Response of T with the caller's TypeToken.
 */
public abstract class onOKJsonHttpResponseHandler<T> extends TextHttpResponseHandler {
    /**
     * Needed because T is erased at runtime; the token carries the full generic type that Gson
     * needs.
     */
    private final TypeToken<Response<T>> typeToken;

    public onOKJsonHttpResponseHandler(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = new Gson().fromJson(responseString, typeToken.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        // Gson returns null for an empty body, which is routed as a failure with no exception.
        if (response == null) {
            onFailure(statusCode, headers, responseString, null);
            return;
        }
        onSuccess(statusCode, response);
    }

    public abstract void onSuccess(int statusCode, Response<T> response);
}
