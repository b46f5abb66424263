/*
 * Runs the sign-in screen, which offers WeChat authorization, one-tap carrier number login through
 * SecVerify, a separate login screen and a register screen, and also receives QQ SDK callbacks.
 * For WeChat, a click sends the SendAuth request built in initData. The returned code is read back
 * from preferences under "wx_code" in onResume and traded for a token and profile in getOpenId,
 * which ends in checkIsBind. checkIsBind either saves the backend token and logs in, or hands off
 * to getAvatarInfo to open the binding screen. For fast login, toFastLogin passes the carrier
 * tokens to checkRegisterMobPhone. initData must run before any login click, because req, tencent
 * and mAcache are only set there.
 */
package com.norviria.app.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.CaiNiaoApplication;
import com.norviria.app.R;
import com.norviria.app.activity.AgreementActivity;
import com.norviria.app.activity.NewsActivity;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.common.ACache;
import com.norviria.app.common.LogUtils;
import com.norviria.app.common.SPUtils;
import com.norviria.app.common.T;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.DataCenterManager;
import com.norviria.app.liwushuo.utils.KeyFlag;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.utils.SystemUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the QQ SDK IUiListener so that onActivityResult can route QQ results back into
 * onComplete, onError and onCancel below.
 */
public class WelActivity extends BaseActivity implements IUiListener {
    @BindView(R.id.txt_agreement)
    TextView txt_agreement;
    @BindView(R.id.txt_agreement2)
    TextView txt_agreement2;

    /**
     * Static reference set to the newest instance in initUI; it keeps pointing at that instance
     * after finish until another instance replaces it.
     */
    public static Activity activity;
    @BindView(R.id.tv_register)
    TextView tv_register;
    /**
     * Built once in initData and resent unchanged on every WeChat click.
     */
    private SendAuth.Req req;
    private Tencent tencent;
    private ACache mAcache;
    /** The permissions are asked for once a screen: a denial brings the user back here, not to the question again. */
    private boolean permissionsAsked;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_welone);
        ButterKnife.bind(this);
        ParallaxHelper.disableParallaxBack(this);
        activity = this;

        ((TextView)findViewById(R.id.wel_tip)).setText("示例优品");

        // The flag is stored under the key "AgreementActivity" and defaults to false, so on a
        // first run the MobSDK privacy grant is reported as refused and the agreement screen is
        // opened on top of this one.
        if (!SPUtils.getBoolean(this, "AgreementActivity", false)) {
            submitPrivacyGrantResult(false);
            startActivity(new Intent(this, AgreementActivity.class));
        }

        preVerify();
    }



    @Override
    protected void initData() {
        req = new SendAuth.Req();
        // The snsapi_userinfo scope is what lets the later sns/userinfo calls in getOpenId and
        // getAvatarInfo return nickname and avatar.
        req.scope = "snsapi_userinfo";
        // The state is "hkx" followed by the current milliseconds, so each new screen instance
        // sends a different value.
        req.state = "hkx" + System.currentTimeMillis();
        req.transaction = "login";

        mAcache = ACache.get(this);
        // This QQ instance supplies the token that getAvatarInfo uses to fetch the QQ profile.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // Styles the SecVerify authorization page. The consent checkbox starts ticked, and each
        // carrier gets its own terms text, chosen for whichever operator serves the SIM.
        SecVerify.setUiSettings(new UiSettings.Builder()
                .setLoginBtnImgId(R.color.black)
                .setLoginBtnTextColorId(R.color.gold)
                .setCheckboxDefaultState(true)
                .setAgreementTextStart("同意")
                .setAgreementCmccText("《中国移动服务条款》")
                .setAgreementCuccText("《中国联通服务条款》")
                .setAgreementCtccText("《中国电信服务条款》")
                .setAgreementTextEnd("并使用本机号登录")
                .setCusAgreementNameId1("《MobTech隐私协议》")
                .setCusAgreementUrl1("http://www.mob.com/about/policy")
                .build());


        // No separate landscape styling is given.
        SecVerify.setLandUiSettings(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From API 23 onward, the IMEI is stored if all three permissions are held. Otherwise, if
        // this instance has not asked yet and either storage permission is missing, all three are
        // requested and the method returns. Example: storage is granted but phone state is denied
        // on the first resume, so the IMEI is stored and then phone state is requested. After a
        // denial, permissionsAsked is true, so the IMEI path runs without asking again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                AppUtils.setImei(this, AppUtils.getIMEI(this));
            } else {
                if (!permissionsAsked && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionsAsked = true;
                    EasyPermissions.requestPermissions(this, "需要开启读取权限，请选择允许", 1, perms);
                    // Returning here skips the wx_code check, so a pending WeChat code stays in
                    // preferences until the resume that follows the permission dialog.
                    return;
                } else {
                    AppUtils.setImei(this, AppUtils.getIMEI(this));

                    if (!permissionsAsked && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                        //没有权限 申请权限
                        permissionsAsked = true;
                        EasyPermissions.requestPermissions(this, "需要开启获取手机信息，请选择允许", 1, perms);
                    } else {
                        AppUtils.setImei(this, AppUtils.getIMEI(this));
                    }
                }
            }
        } else {
            // Before API 23, permissions are granted at install, so the IMEI is read directly.
            AppUtils.setImei(this, AppUtils.getIMEI(this));
        }

        // The "cancle" value marks a user cancel. Any other non-empty value is treated as an
        // authorization code. Example: "cancle" shows the cancel toast, and "abc" triggers
        // getOpenId("abc").
        if ("cancle".equals(SPUtils.getStringData(this, "wx_code", ""))) {
            T.showShort(this, "取消微信登录");
        } else if (!"".equals(SPUtils.getStringData(this, "wx_code", ""))) {
            //微信登录
            getOpenId(SPUtils.getStringData(this, "wx_code", ""));
        }
        // The value is cleared on every resume, so a code is used at most once and a later resume
        // does not resend it.
        SPUtils.saveStringData(this, "wx_code", "");

    }

    /**
     * Chains two WeChat GETs. The code is exchanged for access_token and openid, and then the
     * profile is fetched with them. The numbered toasts 1001 to 1004 show which stage failed, and
     * a network failure at either stage gives the plain "授权失败" toast.
     */
    private void getOpenId(final String code) {
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + CaiNiaoApplication.WX_APP_ID + "&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String str) {
                        // Any body containing "errcode" is treated as a WeChat error without being
                        // parsed, because error replies carry that field instead of a token.
                        if (str.contains("errcode")) {
                            T.showShort(WelActivity.this, "授权失败-1001");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            RequestParams params = new RequestParams();
                            // Held in a local final variable so the inner handler can pass it on
                            // to checkIsBind, and later to getAvatarInfo.
                            String access_token = jsonObject.getString("access_token");
                            HttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + jsonObject.getString("access_token") + "&openid=" + jsonObject.getString("openid"), params, new TextHttpResponseHandler() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String str) {
                                    if (str.contains("errcode")) {
                                        T.showShort(WelActivity.this, "授权失败-1002");
                                        return;
                                    }
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(str);
                                        //授权成功
                                        Log.e(">>>",str);
                                        // getString throws if any field is absent, for example
                                        // unionid, so a profile missing one field ends in the 1003
                                        // toast and not in the backend call.
                                        checkIsBind("wx",jsonObject.getString("openid"),jsonObject.getString("unionid"), access_token,jsonObject.getString("nickname"),jsonObject.getString("headimgurl"),jsonObject.getString("sex"));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        T.showShort(WelActivity.this, "授权失败-1003");
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                                    T.showShort(WelActivity.this, "授权失败");
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            T.showShort(WelActivity.this, "授权失败--1004");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                        T.showShort(WelActivity.this, "授权失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 用户授权并更新用户信息（第三方登录）
     * type 第三方登录类型;wx:微信;qq:QQ登录
     * 未绑定时转去获取头像昵称并跳转绑定页
     */
    private void checkIsBind(final String type, final String openid, final String unionid,final String access_token, final String nickname, final String avatar, final String sex) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("appWxOpenId", openid);
        params.put("unionId", unionid);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("sex", sex);
        params.put("imei", AppUtils.getIMEI(this));
        params.put("model", SystemUtil.getSystemModel());

        HttpUtils.post("https://api.shop.example/app.php?c=App&a=checkUserAuth", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                try {
                    LogUtils.e("BaseActivity","onSuccess()--"+statusCode);
                    JSONObject jsonObject=new JSONObject(str);
                    int  code=jsonObject.optInt("status");
                    String msg=jsonObject.optString("msg");

                    // A status of 1 means the account is already bound. Token and uid are written
                    // to ACache and preferences before "phone", "fatherId", "terrace" and "code"
                    // are read. If one of those is missing, getString throws, the credentials stay
                    // saved, AppUtils.login is never called, and the exception is only printed.
                    if(1==code){
                        JSONObject dataJson=jsonObject.getJSONObject("result");
                        String uid=dataJson.optString("uid");
                        String token=dataJson.optString("hmtoken");
                        mAcache.put("token", token);
                        SPUtils.saveStringData(WelActivity.this, "token", token);
                        SPUtils.saveStringData(WelActivity.this, "uid", uid);
                        SPUtils.saveStringData(WelActivity.this, "is", "1");
                        // Signs the user in to Umeng analytics under "QQ" or "WX", with the phone
                        // number as the account id.
                        MobclickAgent.onProfileSignIn("qq".equals(type) ? "QQ" : "WX", jsonObject.getJSONObject("result").getString("phone"));


                        DataCenterManager
                                .Instance().save(WelActivity.this, KeyFlag.REAL_UID_KEY, jsonObject.getJSONObject("result").getString("uid"));
                        DataCenterManager
                                .Instance().save(WelActivity.this, KeyFlag.USER_PHONE_KEY, jsonObject.getJSONObject("result").getString("phone"));
                        DataCenterManager
                                .Instance().save(WelActivity.this, KeyFlag.USER_FATHER_Id_KEY, jsonObject.getJSONObject("result").getString("fatherId"));

                        DataCenterManager
                                .Instance().save(WelActivity.this, KeyFlag.stationName, jsonObject.getJSONObject("result").getString("terrace"));
                        DataCenterManager
                                .Instance().save(WelActivity.this, KeyFlag.inviteCode, jsonObject.getJSONObject("result").getString("code"));

                        // The screen closes only after AppUtils.login reports success. On failure,
                        // the dialog is dismissed and the user stays here.
                        AppUtils.login(WelActivity.this, new AppUtils.loginCallBack() {
                            @Override
                            public void onSuccess() {
                                closeLoadingDialog();
                                ToastTools.showShort(WelActivity.this, "登录成功");
                                // The close happens 200 ms after the success toast instead of at
                                // once.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 200);
                            }

                            @Override
                            public void onFailure() {
                                closeLoadingDialog();
                            }
                        });

                    }else{
                        // Any other status, including a missing one (optInt yields 0), is treated
                        // as unbound and goes to the profile fetch and binding flow.
                        getAvatarInfo(type,openid,unionid,access_token);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // Network failures are only logged, so the user sees the loading dialog close with
                // no message.
                LogUtils.e("BaseActivity", "onFailure()--" + s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * Gets the nickname and avatar needed by BindIvitationCodeActivity. The "qq" type reads them
     * through the QQ SDK with the token held by tencent, and asks for confirmation in a dialog
     * first. Every other type reuses the WeChat access_token and opens the binding screen
     * directly.
     */
    private void getAvatarInfo(final String type,final String openid,final String unionid,final String access_token){

        if("qq".equals(type)){
            UserInfo qqUserInfo = new UserInfo(WelActivity.this, tencent.getQQToken());
            qqUserInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    JSONObject jsonObject= (JSONObject) response;
                    final String nickname = jsonObject.optString("nickname");
                    // optString returns an empty string for a missing key, so a QQ profile without
                    // these fields still reaches the binding screen with blank values.
                    final String headImg = jsonObject.optString("figureurl_qq_2");

                    showTipDialog2("登录提示", Html.fromHtml( "暂未绑定手机号"),
                            new onClickListener() {
                                @Override
                                public void onClickSure() {
                                    Intent intent = new Intent(WelActivity.this, BindIvitationCodeActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("openid", openid);
                                    intent.putExtra("name", nickname);
                                    intent.putExtra("avatar", headImg);
                                    intent.putExtra("unionid", unionid);
                                    startActivity(intent);

                                }
                            }, "去绑定");


                }

                // QQ profile errors and cancels are ignored, so the user gets no feedback in those
                // cases.
                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }else{
            RequestParams params = new RequestParams();
            HttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token+ "&openid=" +openid, params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String str) {
                    // Uses the same "errcode" substring check as getOpenId.
                    if (str.contains("errcode")) {
                        T.showShort(WelActivity.this, "授权失败");
                        return;
                    }
                    JSONObject json = null;
                    try {
                        json = new JSONObject(str);

                        final String nickname = json.getString("nickname");
                        final String headImg = json.getString("headimgurl");

                        Intent intent = new Intent(WelActivity.this, BindIvitationCodeActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("openid",openid);
                        intent.putExtra("name",nickname);
                        intent.putExtra("avatar",headImg);
                        intent.putExtra("unionid",unionid);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(WelActivity.this, "授权失败");
                    }
                }

                // A network failure here is silent, and the user stays on this screen.
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }

    }

    /**
     * Sends the SecVerify operator token, operator name and token to the backend. This endpoint
     * answers with "code" and top-level uid and token fields, unlike checkIsBind, which uses
     * "status" and a nested "result". Code 0 saves the credentials and closes the screen. Code 105
     * means the number has no account, and its phone is passed to FastRegisterActivity. Any other
     * code shows the server message.
     */
    private void checkRegisterMobPhone(String opToken, String operator, String token) {
        RequestParams params = new RequestParams();
        params.put("opToken", opToken);
        params.put("operator", operator);
        params.put("mobToken", token);

        HttpUtils.post("https://api.shop.example/app.php?c=UserAccount&a=checkRegisterMobPhone", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                try {
                    JSONObject jsonObject=new JSONObject(str);
                    int  code=jsonObject.optInt("code");
                    String msg=jsonObject.optString("msg");
                    if(code==0){
                        String uid=jsonObject.optString("uid");
                        String token=jsonObject.optString("token");
                        mAcache.put("token", token);
                        SPUtils.saveStringData(WelActivity.this, "token", token);
                        SPUtils.saveStringData(WelActivity.this, "uid", uid);
                        SPUtils.saveStringData(WelActivity.this, "is", "1");

                        // finish only schedules the close, so the preference write after it still
                        // runs.
                        WelActivity.this.finish();


                        SPUtils.saveStringData(WelActivity.this, "is", "1");
                    }else if(105==code){
                        // getJSONObject throws if "data" is absent, and the exception is only
                        // printed, so no registration screen opens.
                        JSONObject dataJson=jsonObject.getJSONObject("data");
                        Intent intent=new Intent(WelActivity.this,FastRegisterActivity.class);
                        intent.putExtra("phone",dataJson.getString("phone"));
                        startActivity(intent);
                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * The numbers "34" and "35" tell NewsActivity which article to show, under the user-agreement
     * and privacy-terms titles.
     */
    @Override
    protected void initListener() {
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RegisterActivity.class);
            }
        });
        txt_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.actionStart(WelActivity.this, "34", "用户协议");
            }
        });
        txt_agreement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.actionStart(WelActivity.this, "35", "隐私条款");
            }
        });
    }

    /**
     * Two view ids lead to each of the first two flows. btn_one1 and tv_login_phone start WeChat
     * authorization, btn_one3 and tv_login_fast start carrier one-tap login, and tv_login_wx opens
     * LoginActivity.
     */
    @OnClick({R.id.btn_one1, R.id.btn_one3, R.id.tv_login_fast, R.id.tv_login_phone, R.id.tv_login_wx})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_one1:
            case R.id.tv_login_phone:
                // A null launch intent for the WeChat package means it is not installed or has no
                // launcher entry, so the request is not sent.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                // The shared WeChat API object from the application sends the request. The reply
                // comes back through preferences and is picked up in onResume.
                CaiNiaoApplication.api.sendReq(req);
                break;
            case R.id.btn_one3:
            case R.id.tv_login_fast:
                // Clicking fast login counts as accepting the privacy policy, and that result is
                // reported to MobSDK before verification starts.
                submitPrivacyGrantResult(true);
                toFastLogin();
                break;
            case R.id.tv_login_wx:
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }
    }
    /**
     * 提交隐私协议授权结果
     *
     * @param isGranted 是否授权，true为授权，false为拒绝授权
     */
    private void submitPrivacyGrantResult(boolean isGranted) {
        // The outcome is only logged. Neither success nor failure changes what this screen does
        // next.
        MobSDK.submitPolicyGrantResult(isGranted, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                // 隐私协议授权结果提交成功
                Log.d("BaseActivity", "隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable t) {
                // 隐私协议授权结果提交失败
                Log.d("BaseActivity", "隐私协议授权结果提交：失败");
            }
        });
    }

    /**
     * Starts SecVerify's authorization page. A success closes that page and dismisses its progress
     * dialog, then shows a new progress dialog while checkRegisterMobPhone contacts the backend. A
     * cancel dismisses the dialog and shows a toast. A choice of another login method is ignored.
     */
    private void toFastLogin() {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {

            }

            @Override
            public void onUserCanceled() {
                CommonProgressDialog.dismissProgressDialog();
                Toast.makeText(WelActivity.this, "用户取消登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(final VerifyResult data) {
                SecVerify.finishOAuthPage();
                CommonProgressDialog.dismissProgressDialog();
                // A null result leaves the user here without a message or a backend call.
                if (data != null) {

                    Log.d("ccccc", "verify complete, operator: " + data.getOperator());

                    CommonProgressDialog.showProgressDialog(WelActivity.this);
                    checkRegisterMobPhone(data.getOpToken(), data.getOperator(), data.getToken());
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                Log.e("BaseActivity", "verify failed", e);
                int code = e.getCode();
                String msg = e.getMessage();
                Throwable t = e.getCause();
                String tMsg = null;
                if (t != null) {
                    tMsg = t.getMessage();
                }
                // Example: code 3, message "x" and cause message "y" produce three toast lines.
                // With no cause message, only the first two lines appear.
                String errorText = "错误码: " + code + "\n" + "错误信息: " + msg;
                if (!TextUtils.isEmpty(tMsg)) {
                    errorText += "\n" + "详细信息: " + tMsg;
                }
                Toast.makeText(WelActivity.this, errorText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to the QQ SDK, which calls this activity's onComplete,
        // onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        // Responses without "openid" anywhere in their text are dropped silently.
        if (!o.toString().contains("openid")) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(o.toString());

            // getString throws if any of the six fields is missing, and the exception is only
            // printed, so the backend check never starts.
            checkIsBind("qq", jsonObject.getString("openid"),jsonObject.getString("unionid"),jsonObject.getString("access_token"),jsonObject.getString("nickname"),jsonObject.getString("headimgurl"),jsonObject.getString("sex"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        T.showShort(this, "登录异常");
    }

    @Override
    public void onCancel() {
        T.showShort(this, "取消操作");
    }

    /**
     * Because super is not called, the back key never closes this screen. It closes itself through
     * the finish calls in the login success paths.
     */
    @Override
    public void onBackPressed() {
        // 禁用物理返回键
    }

    /**
     * An empty override, so the back view handled by the base class does nothing on this screen.
     */
    @Override
    public void onBack(View view) {
    }

    private void preVerify() {
    }
}
