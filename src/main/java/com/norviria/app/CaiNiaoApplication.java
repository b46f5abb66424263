/*
 * Holds process-wide state in static fields. onCreate stores the application as the shared
 * context, then creates the WeChat API object and registers it under WX_APP_ID. Until onCreate has
 * run, getAppContext and api return null. The user beans are plain static slots that keep whatever
 * was last set, and nothing here saves them across a process restart.
 */
package com.norviria.app;

import android.app.Application;
import android.content.Context;

import com.norviria.app.bean.UserBean;
import com.norviria.app.bean.UserInfoBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: its context, the WeChat API and the logged-in user.
 */
public class CaiNiaoApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI api;
    private static Context appContext;
    private static UserBean userBean;
    private static UserInfoBean userInfoBean;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // registerApp is called on the object createWXAPI returns, so these two steps must stay in
        // this order.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
    }

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean bean) {
        userInfoBean = bean;
    }
}
