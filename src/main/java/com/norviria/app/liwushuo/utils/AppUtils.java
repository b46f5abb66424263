/*
 * Helpers for the gift module. login registers the signed-in user and saves the returned user id
 * and token through DataCenterManager; getuUserId and getToken read them back and return "" until
 * then. getIMEI tries a stored id first, then the phone service, then the Android id. The rest are
 * lenient number parsing and formatting, a countdown text, clipboard reads and writes, and
 * shortcuts that start other screens.
 */
package com.norviria.app.liwushuo.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.norviria.app.common.CommonUtils;
import com.norviria.app.liwushuo.NomalH5Activity;
import com.norviria.app.liwushuo.csa.CustomerServicesActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.UserInfoModel;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The gift module's helpers: its user and token, number formats, clipboard and screens.
 */
public class AppUtils {

    /**
     * Told the outcome of login: onSuccess only after the id and token are saved, onFailure on any
     * other answer or on a failed request.
     */
    public interface loginCallBack {
        void onSuccess();

        void onFailure();
    }

    /**
     * Registers the logged-in user with the gift module (addAppUser) from the values the login
     * saved, and keeps the returned user id and MLMPAPPTOKEN token.
     */
    public static void login(final Activity activity, final loginCallBack callBack) {
        DataCenterManager data = DataCenterManager.Instance();
        String phone = data.get(activity, KeyFlag.USER_PHONE_KEY);
        // A plain client with no token, since this call is what obtains the token.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiService.baseURL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        // Apart from getIMEI, each argument is read from DataCenterManager under its KeyFlag key,
        // so a value never saved goes out as "".
        retrofit.create(ApiService.addAppUser.class).get(data.get(activity, KeyFlag.REAL_UID_KEY),
                data.get(activity, KeyFlag.stationName), phone, data.get(activity, KeyFlag.USER_FATHER_Id_KEY),
                getIMEI(activity), phone, data.get(activity, KeyFlag.inviteCode)).enqueue(new Callback<UserInfoModel>() {
            @Override
            public void onResponse(Call<UserInfoModel> call, Response<UserInfoModel> response) {
                UserInfoModel body = response.body();
                // Success needs all three: a body, code 10000 and data; anything else takes the
                // failure branch.
                if (body != null && body.getCode() == 10000 && body.getData() != null) {
                    // Saved under the keys that getuUserId and getToken read.
                    DataCenterManager.Instance().save(activity, KeyFlag.USER_ID_KEY, body.getData().getId());
                    DataCenterManager.Instance().save(activity, KeyFlag.TOKEN_KEY, body.getData().getToken());
                    callBack.onSuccess();
                } else {
                    // A null body, as Retrofit gives for a non-2xx response, shows a fixed text;
                    // otherwise the server's message is shown.
                    ToastTools.showShort(activity, body == null ? "登录失败" : body.getMessage());
                    callBack.onFailure();
                }
            }

            @Override
            public void onFailure(Call<UserInfoModel> call, Throwable t) {
                ToastTools.showShort(activity, "登录失败");
                callBack.onFailure();
            }
        });
    }

    public static String getToken(Context context) {
        return DataCenterManager.Instance().get(context, KeyFlag.TOKEN_KEY);
    }

    public static String getuUserId(Context context) {
        return DataCenterManager.Instance().get(context, KeyFlag.USER_ID_KEY);
    }

    public static String getuUserPhone(Context context) {
        return DataCenterManager.Instance().get(context, KeyFlag.USER_PHONE_KEY);
    }

    /**
     * The stored device id, else the phone's IMEI, else (without that permission) the Android id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // A saved id wins; nothing in getIMEI saves what it finds, so only setImei fills this key.
        String imei = DataCenterManager.Instance().get(context, KeyFlag.IMEI_KEY);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        try {
            // Without the phone permission this throws a SecurityException, a RuntimeException,
            // which leaves imei null for the fallback below.
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (RuntimeException e) {
            imei = null;
        }
        // A null or empty IMEI falls back to the Android id.
        return TextUtils.isEmpty(imei) ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : imei;
    }

    public static void setImei(Context context, String imei) {
        DataCenterManager.Instance().save(context, KeyFlag.IMEI_KEY, imei);
    }

    public static boolean netWorkCheck(Context context) {
        return CommonUtils.isNetworkAvailable();
    }

    /**
     * Any failure gives 0, including null input, which throws before parsing and is caught too:
     * "abc" gives 0, and " 12.5 " gives 12.5.
     */
    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Same rules as parseFloat; a decimal such as "3.5" is rejected by Integer.parseInt and gives
     * 0.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isNumeric(String value) {
        // Only the digits 0 to 9, at least one of them; "-1", "1.5" and "" are all false.
        return !TextUtils.isEmpty(value) && value.matches("[0-9]+");
    }

    /** Two decimals of a money string, "0.00" when it is not a number. */
    public static String getStringAfterTwo(String value) {
        // "abc" parses to 0 and gives "0.00"; "5" gives "5.00".
        return getAfterTwo(parseFloat(value));
    }

    public static String getAfterTwo(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** At most the first 13 characters. */
    public static String substring13(String value) {
        // A null value is returned as null.
        return value != null && value.length() > 13 ? value.substring(0, 13) : value;
    }

    /** Time left as "d天HH:mm:ss", or "HH:mm:ss" under a day. */
    public static String readableTimeInterval(long millis) {
        // Negative input counts as 0. For example, 90061000 ms is 90061 s: one day with 3661 s
        // left, which gives "1天01:01:01".
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        String time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    public static void setPrimaryClip(Context context, String text) {
        newPlainText(context, text);
    }

    public static void newPlainText(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Puts the clipboard's current content back as plain text, so it can be pasted as such. */
    public static void newPlainText(Context context) {
        // Nothing is written back when the clipboard is empty.
        String text = getPasteString(context);
        if (!TextUtils.isEmpty(text)) {
            newPlainText(context, text);
        }
    }

    public static String getPasteString(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // "" when there is no clip or it has no items; only the first item is read.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText turns a non-text item, such as a URI, into text; the result is trimmed.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when the package is absent, which is the false case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the goods link in Taobao when it is installed, else in the browser. */
    public static void openTaobao(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When that package is present, the view intent goes only to it; otherwise any app that
        // handles the URL may open it.
        if (isAppInstalled(context, "com.taobao.taobao")) {
            intent.setPackage("com.taobao.taobao");
        }
        context.startActivity(intent);
    }

    public static void startMqActivity(Context context, String phone) {
        context.startActivity(new Intent(context, CustomerServicesActivity.class).putExtra("phone", phone));
    }

    public static void toNomalH5Activity(Context context, String url, String title, int type) {
        context.startActivity(new Intent(context, NomalH5Activity.class).putExtra("url", url)
                .putExtra("title", title).putExtra("type", type));
    }
}
