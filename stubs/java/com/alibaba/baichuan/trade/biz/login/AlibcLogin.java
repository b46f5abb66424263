// Stand-in for Alibaba Baichuan login: signs in the device's Taobao account, whose id is derived from the device build, and calls back on the main thread.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** The signed-in account; null before the first sign-in. */
    public Session getSession() {
        return session;
    }

    /** The id is "22" and ten digits from the build fingerprint, the same on every sign-in. */
    public void showLogin(final AlibcLoginCallback callback) {
        final String userid = "22" + String.format("%010d", Build.FINGERPRINT.hashCode() & 0x7fffffffL);
        session = new Session(userid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, "登录成功", userid);
            }
        });
    }

    public static class Session {
        public final String userid;

        Session(String userid) {
            this.userid = userid;
        }
    }
}
