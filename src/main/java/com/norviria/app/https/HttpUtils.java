/*
 * Sends every request through one shared loopj client and adds the session token stored under
 * "token" in SPUtils, both as a header and as a parameter. post, get and postUpload differ only in
 * method, and for uploads in a forced multipart body; replies go to the caller's handler. The
 * token is read again for every request, so a change to the stored token applies to the next call.
 */
package com.norviria.app.https;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.norviria.app.CaiNiaoApplication;
import com.norviria.app.common.SPUtils;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * loopj requests; each carries the stored session token as the "token" header, and as the
 * "token" param unless the caller set one.
 */
public class HttpUtils {
    /**
     * Wraps the shared context in a new BasicHttpContext for each request; lookups the request
     * doesn't answer itself fall back to the shared parent.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        /** loopj shares one HttpContext; requests running at once would swap their connections in it. */
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    private static String token() {
        // Empty string when no token is stored, so requests then send an empty token.
        return SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", "");
    }

    private static RequestParams withToken(RequestParams params) {
        // A null params becomes a new empty set, so the token can always be added.
        if (params == null) {
            params = new RequestParams();
        }
        // A token the caller set wins; for example, params holding token "abc" keep it, while
        // params without one get the stored token.
        if (!params.has("token")) {
            params.put("token", token());
        }
        return params;
    }

    private static Header[] headers() {
        return new Header[]{new BasicHeader("token", token())};
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(null, url, headers(), withToken(params), null, handler);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(null, url, headers(), withToken(params), handler);
    }

    public static void postUpload(String url, RequestParams params, ResponseHandlerInterface handler) {
        RequestParams upload = withToken(params);
        // Forces multipart encoding even when the params hold no files.
        upload.setForceMultipartEntityContentType(true);
        client.post(null, url, headers(), upload, null, handler);
    }
}
