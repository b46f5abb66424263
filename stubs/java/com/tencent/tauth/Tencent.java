// Stand-in for the Tencent QQ SDK: no QQ sign-in is ever started here, so no activity result is QQ's and the session token is empty.
package com.tencent.tauth;

import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken qqToken = new QQToken();

    /** Returns whether the result answered a QQ request and was handed to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
