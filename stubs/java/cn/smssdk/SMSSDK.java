// Stand-in for Mob SMSSDK: asks the backend stand-in to issue a verification code for a phone number.
package cn.smssdk;

import android.util.Log;

import com.mob.MobSDK;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SMSSDK {
    private static final String SMS_URL = "http://api.shop.example/stub/sms";

    /** Sends the request in the background (only once Mob's privacy policy is granted); the code then arrives by SMS, so nothing calls back. */
    public static void getVerificationCode(String country, String phone) {
        if (!MobSDK.isPolicyGranted()) {
            Log.e("SMSSDK", "未同意隐私协议");
            return;
        }
        Request request = new Request.Builder().url(SMS_URL)
                .post(new FormBody.Builder().add("phone", phone).build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SMSSDK", "验证码请求失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
