/*
 * Runs a phone-number and SMS-code login screen. initUI inflates and binds the views and creates a
 * 60-second countdown. onResume pre-fills the last phone number, checks permissions and stores the
 * IMEI. The code button reports privacy consent to MobSDK before asking SMSSDK for a code. The
 * login button validates the input and posts it. When the reply's status is 1, the code saves the
 * returned ids and token to SPUtils, ACache, DataCenterManager and the application's user bean,
 * and sets the push alias. It then calls AppUtils.login, which on success closes the welcome
 * screen and this one.
 */
package com.norviria.app.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.SMSSDK;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.CaiNiaoApplication;
import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.bean.UserBean;
import com.norviria.app.common.ACache;
import com.norviria.app.common.CommonUtils;
import com.norviria.app.common.LogUtils;
import com.norviria.app.common.SPUtils;
import com.norviria.app.common.T;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.DataCenterManager;
import com.norviria.app.liwushuo.utils.KeyFlag;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.utils.CheckUtil;
import com.norviria.app.utils.SystemUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.umeng.umcrash.UMCrash;

import cz.msebera.android.httpclient.Header;

import java.util.Set;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    TextInputEditText et_account;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_psd)
    TextInputEditText et_psd;
    @BindView(R.id.tv_forgotpsd)
    TextView tv_forgotpsd;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Created in initUI and started only after privacy consent succeeds. onDestroy cancels it.
     */
    private TimeCount time;
    @BindView(R.id.btn_code)
    TextView btnCode;

    private ACache mAcache;

    /**
     * Set to the current instance in initUI. onDestroy clears it only while it still points at
     * that instance, so destroying an older screen does not wipe a newer one's reference.
     */
    public static Activity activity;
    /** The permissions are asked for once a screen: a denial brings the user back here, not to the question again. */
    private boolean permissionsAsked;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
        // 60000 ms in 1000 ms steps gives about sixty ticks, each showing the whole seconds left.
        time = new TimeCount(60000, 1000);

        activity = this;
    }

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored phone is written only after a successful login. If it is empty, the field
        // keeps whatever it already holds.
        if (!TextUtils.isEmpty(SPUtils.getStringData(LoginActivity.this, "phone", ""))) {
            et_account.setText(SPUtils.getStringData(LoginActivity.this, "phone", ""));
        }

        // Below API 23 permissions are granted at install, so the IMEI is stored without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE};
            // Three paths follow. If all are granted, the IMEI is stored. If storage is missing
            // and nothing has been asked yet, all three are requested and no IMEI is stored on
            // this pass. Otherwise the IMEI is stored, and phone state may still be requested
            // once.
            if (EasyPermissions.hasPermissions(this, perms)) {
                AppUtils.setImei(LoginActivity.this, AppUtils.getIMEI(LoginActivity.this));
            } else if (!permissionsAsked && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Setting the flag before the request means a later resume after a denial falls
                // through to the else branches instead of asking again.
                permissionsAsked = true;
                EasyPermissions.requestPermissions(this, "需要开启读取权限，请选择允许", 1, perms);
            } else {
                AppUtils.setImei(LoginActivity.this, AppUtils.getIMEI(LoginActivity.this));
                if (!permissionsAsked && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                    permissionsAsked = true;
                    EasyPermissions.requestPermissions(this, "需要开启获取手机信息，请选择允许", 1, perms);
                } else {
                    AppUtils.setImei(LoginActivity.this, AppUtils.getIMEI(LoginActivity.this));
                }
            }
        } else {
            AppUtils.setImei(LoginActivity.this, AppUtils.getIMEI(LoginActivity.this));
        }

    }

    @Override
    protected void initListener() {
        /**
         * 忘记密码
         */
        tv_forgotpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RetrievePasswordActvity.class);
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getData validates both values, so none is checked here.
                String mobile = getTextEditValue(et_account);  // 获取手机号
                //校验验证码
                String code = getTextEditValue(et_two);

                getData(mobile, code);
            }
        });

    }

    /**
     * Only a successful consent submission starts the countdown and asks SMSSDK for a code, using
     * country code 86. A failure leaves the button clickable.
     */
    private void submitPrivacyGrantResult(String phone) {
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                // 隐私协议授权结果提交成功
                time.start();// 开始计时
                // 国家代码 + 手机号
                SMSSDK.getVerificationCode("86", phone);
                showToast("已发送短信");
            }

            @Override
            public void onFailure(Throwable t) {
                // 隐私协议授权结果提交失败
                if (AppUtils.netWorkCheck(LoginActivity.this)) {
                    showToast("获取验证码失败！");
                    UMCrash.generateCustomLog(t.getMessage(), "MobSDK");
                } else {
                    showToast("网络已断开，请连接网络！");
                }
            }
        });
    }

    /**
     * 请求
     * 登录
     *
     * @param mobile
     * @param code
     */
    private void getData(final String mobile, final String code) {

        // The checks run in order: network, phone format, then a non-empty code. The first one
        // that fails shows a toast and sends nothing.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        if (!CheckUtil.isMobile(mobile)) {
            T.showShort(this, "请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(code)) {
            T.showShort(this, "请输入验证码");
            return;
        }


            //发送请求
            RequestParams params = new RequestParams();

            // The request carries the phone, the SMS code, the device IMEI and the device model.
            params.put("phone", mobile);
            params.put("code", code);
            params.put("imei", AppUtils.getIMEI(this));
            params.put("model", SystemUtil.getSystemModel());

            HttpUtils.post("https://api.shop.example/app.php?c=App&a=login", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The dialog opened here is closed in onFinish, which runs for both success
                    // and failure, and again in the AppUtils.login callbacks.
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    LogUtils.e("BaseActivity", "onSuccess()");
                    try {
                        // A body that is not JSON throws here and ends in the "server error"
                        // toast. If status is 1 but result is absent, result is null, so the next
                        // line throws and lands in the same catch.
                        JSONObject json = new JSONObject(responseString);
                        JSONObject result = json.optJSONObject("result");
                        int status = json.optInt("status");
                        String msg = json.optString("msg");
                        // Any status other than 1 shows the server's msg text.
                        if (1 == status) {
                            String uid = result.optString("uid");
                            String groupId = result.optString("group_id");
                            String hmToken = result.optString("hmtoken");


                            // This saved phone is what onResume pre-fills on the next visit.
                            SPUtils.saveStringData(LoginActivity.this, "phone", et_account.getText().toString());
                            SPUtils.saveStringData(LoginActivity.this, "pwd", et_psd.getText().toString());

                            // The token, group id, phone and SMS code are mirrored into ACache
                            // under fixed keys.
                            mAcache.put("token", hmToken);
                            mAcache.put("group_id", groupId);
                            mAcache.put("accout", mobile);
                            mAcache.put("password", code);
                            SPUtils.saveStringData(LoginActivity.this, "token", hmToken);
                            // Puts the uid, group id and token into the application-wide user
                            // bean.
                            CaiNiaoApplication.setUserBean(new UserBean(uid, groupId, hmToken));
                            SPUtils.saveStringData(LoginActivity.this, "token", hmToken);
                            SPUtils.saveStringData(LoginActivity.this, "uid", uid);
                            // The uid becomes the push alias. The callback only prints on code 0,
                            // and other result codes are ignored.
                            JPushInterface.setAlias(LoginActivity.this, uid, new TagAliasCallback() {
                                @Override
                                public void gotResult(int code, String alias, Set<String> tags) {
                                    // 设置别名
                                    if (code == 0) {
                                        System.out.println("jpush alias@@@@@别名设置成功");
                                    }
                                }
                            });
                            SPUtils.saveStringData(LoginActivity.this, "is", "1");

                            // Unlike the optString reads above, getString throws when a key is
                            // missing. That skips AppUtils.login and ends in the catch after the
                            // earlier values are already saved.
                            DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.REAL_UID_KEY,
                                    json.getJSONObject("result").getString("uid"));
                            //手机号
                            DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.USER_PHONE_KEY,
                                    json.getJSONObject("result").getString("phone"));
                            //父级id
                            DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.USER_FATHER_Id_KEY,
                                    json.getJSONObject("result").getString("fatherId"));
                            //平台名
                            DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.stationName,
                                    json.getJSONObject("result").getString("terrace"));
                            //邀请码
                            DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.inviteCode,
                                    json.getJSONObject("result").getString("code"));


                            // On success, the toast shows, then after a 200 ms delay the welcome
                            // screen is finished, its static reference cleared, and this screen
                            // finished. On failure, only the dialog closes.
                            AppUtils.login(LoginActivity.this, new AppUtils.loginCallBack() {
                                @Override
                                public void onSuccess() {
                                    closeLoadingDialog();
                                    ToastTools.showShort(LoginActivity.this, "登录成功");
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            WelActivity.activity.finish();
                                            WelActivity.activity = null;
                                            finish();
                                        }
                                    }, 200);
                                }

                                @Override
                                public void onFailure() {
                                    closeLoadingDialog();
                                }
                            });

                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("服务器错误");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Transport or HTTP errors land here. The loading dialog is still closed by
                    // onFinish.
                    LogUtils.e("BaseActivity", "onFailure()--" + responseString);
                    showToast("登录失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeLoadingDialog();
                }
            });


    }


    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        //构造方法第一个参数为毫秒为单位的总时长  第二个参数为倒计时的间隔时间
        public TimeCount(long millisInFuture, long countDownInterval) {
            // LoginActivity constructs this as 60000 ms total with a 1000 ms interval.
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable for the whole countdown, so a new code cannot be
            // requested until onFinish restores it.
            btnCode.setClickable(false);
            // Integer division drops the remainder, so 59500 ms left shows as 59.
            btnCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // Restores the original label and re-enables requesting a code.
            btnCode.setText(getResources().getString(R.string.get_verification_code));
            btnCode.setClickable(true);
        }
    }

    /**
     * Both ids reach this method through the debounced listeners that LoginActivity_ViewBinding
     * installs.
     */
    @OnClick({R.id.back, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                String mobile = getTextEditValue(et_account);  // 获取手机号
                // Only emptiness is checked before sending a code. The format check happens at
                // login.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入您的手机号码");
                } else {
                    submitPrivacyGrantResult(mobile);
                }
                break;
        }
    }

    @Override
    public void onBack(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching btnCode after the screen is gone.
        time.cancel();
        if (activity == this) {
            activity = null;
        }
    }

}
