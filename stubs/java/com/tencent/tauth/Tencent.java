// Stand-in for the Tencent QQ SDK: no QQ sign-in is ever started here, so no activity result is QQ's and the session token is empty.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken qqToken = new QQToken();

    /** The QQ app id is not checked here: there is no QQ to register it with. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Returns whether the result answered a QQ request and was handed to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
