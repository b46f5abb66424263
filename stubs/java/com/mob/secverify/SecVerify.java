// Stand-in for Mob SecVerify (one-click login): takes the device's line number and gets an operator token for it from the backend stand-in.
package com.mob.secverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SecVerify {
    private static final int ERROR_NO_NUMBER = 6119001;
    private static final int ERROR_NETWORK = 6119002;
    private static final int ERROR_ANSWER = 6119003;
    private static final int ERROR_NOT_GRANTED = 6119004;
    private static final String VERIFY_URL = "http://api.shop.example/stub/secverify";

    /** The authorisation page is not shown here (the number is taken at once), so its looks are not kept. */
    public static void setUiSettings(UiSettings settings) {
    }

    public static void setLandUiSettings(UiSettings settings) {
    }

    public static void finishOAuthPage() {
    }

    /**
     * Fails at once unless the user granted Mob's privacy policy (MobSDK.submitPolicyGrantResult).
     * Reads the line number (needs READ_PHONE_STATE); without one the callback fails at once.
     * Otherwise the backend stand-in answers the operator token for that number. The callback
     * runs on the main thread.
     */
    public static void verify(final VerifyCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (!MobSDK.isPolicyGranted()) {
            fail(mainHandler, callback, new VerifyException(ERROR_NOT_GRANTED, "未同意隐私协议", null));
            return;
        }
        String number = null;
        Exception cause = null;
        try {
            number = ((TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException e) {
            cause = e;
        }
        if (TextUtils.isEmpty(number)) {
            fail(mainHandler, callback, new VerifyException(ERROR_NO_NUMBER, "无法获取本机号码", cause));
            return;
        }
        Request request = new Request.Builder().url(VERIFY_URL)
                .post(new FormBody.Builder().add("phone", number).build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(mainHandler, callback, new VerifyException(ERROR_NETWORK, "网络请求失败", e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    final VerifyResult result = new VerifyResult(answer.getString("opToken"),
                            answer.getString("operator"), answer.getString("token"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(result);
                        }
                    });
                } catch (JSONException e) {
                    fail(mainHandler, callback, new VerifyException(ERROR_ANSWER, "取号结果无效", e));
                }
            }
        });
    }

    private static void fail(Handler mainHandler, final VerifyCallback callback, final VerifyException e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }
}
