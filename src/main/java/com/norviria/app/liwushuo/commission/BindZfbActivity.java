/*
 * Binds a payment account to the user after SMS verification, or shows an existing binding
 * read-only. onCreate wires the views and starts a bank-list request whose result only fills
 * arrayList. tv_getCode asks the server to text a code to the phone stored under
 * KeyFlag.USER_PHONE_KEY. On a 10000 code it starts a 60-second TimeCount that disables the button
 * and shows the remaining seconds. tv_submit requires code, name and account, then sends them with
 * the phone and user id; success finishes the activity. onDestroy cancels the timer.
 */
package com.norviria.app.liwushuo.commission;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.BankModel;
import com.norviria.app.liwushuo.model.BaseResponse;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.DataCenterManager;
import com.norviria.app.liwushuo.utils.KeyFlag;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindZfbActivity extends BaseLwsActivity {
    TextView tv_getCode, tv_submit, tv_id;
    EditText ed_account, ed_name, ed_code;
    private TimeCount time;
    /**
     * getBank appends the returned list here. Nothing clears it, so entries only accumulate.
     */
    List<BankModel.Data> arrayList = new ArrayList<>();
    private String bankID = "";
    private boolean isFist = true;
    private String provinceCode, provinceName;
    private String cityCode, cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_zfb);
        setTitle("绑定支付宝");
        initView();
        // Fired with no progress indicator; its outcome never reaches the user directly.
        getBank();

    }

    private void getBank() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindZfbActivity.this))
                                .build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.api-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        ApiService.bankList
                service = retrofit.create(ApiService.bankList.class);
        retrofit2.Call<BankModel> call = service.get();
        call.enqueue(new retrofit2.Callback<BankModel>() {

            @Override
            public void onResponse(Call<BankModel> call, retrofit2.Response<BankModel> response) {
                // A null body or a failed call leaves arrayList as it was, and no message is
                // shown.
                if (response.body() != null) {
                    arrayList.addAll(response.body().getData());

                }
            }

            @Override
            public void onFailure(Call<BankModel> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void initView() {
        tv_submit = findViewById(R.id.tv_submit);
        tv_id = findViewById(R.id.tv_id);
        ed_name = findViewById(R.id.ed_name);
        ed_code = findViewById(R.id.ed_code);
        ed_account = findViewById(R.id.ed_account);
        tv_getCode = findViewById(R.id.tv_getCode);
        // Appending "" turns whatever the store returns into text; a null value would display as
        // "null".
        tv_id.setText(DataCenterManager.Instance().get(this, KeyFlag.USER_PHONE_KEY) + "");

        // An existing binding passed in the intent is shown read-only
        if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getStringExtra("p1"))) {
            // Hiding tv_submit and rl_code leaves no way to submit. tv_id is then switched from
            // the stored phone to the intent value.
            findViewById(R.id.tv_submit).setVisibility(View.GONE);
            findViewById(R.id.line12).setVisibility(View.GONE);
            findViewById(R.id.rl_code).setVisibility(View.GONE);
            ed_name.setText(getIntent().getStringExtra("p1"));
            ed_account.setText(getIntent().getStringExtra("p2"));
            tv_id.setText(getIntent().getStringExtra("p3"));
            // Turning off touch focus keeps taps from focusing these fields, so the keyboard does
            // not open for them.
            ed_name.setFocusableInTouchMode(false);
            ed_account.setFocusableInTouchMode(false);

        }


        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    return;
                }
                // There is no countdown check here; while the timer runs, TimeCount.onTick makes
                // this view unclickable instead.
                bindAlipayCode();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    return;
                }
                // Checks run in the order code, name, account, and only the first empty one is
                // reported.
                if (TextUtils.isEmpty(ed_code.getText().toString())) {
                    ToastTools.showLong(BindZfbActivity.this, "请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(ed_name.getText().toString())) {
                    ToastTools.showLong(BindZfbActivity.this, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(ed_account.getText().toString())) {
                    ToastTools.showLong(BindZfbActivity.this, "请输入支付宝账号");
                    return;
                }
                setBindAlipay();

            }
        });
        // 60000 ms total with 1000 ms ticks gives about one onTick per second for a minute, then
        // onFinish. Creating it here means onDestroy always has a timer to cancel, even if no code
        // was ever requested.
        time = new TimeCount(60000, 1000);
    }

    /**
     * Requests an SMS code for the stored phone number; no input field supplies the number.
     */
    private void bindAlipayCode() {
        showProgressMum();
        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindZfbActivity.this))
                                .build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.api-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        ApiService.bindAlipayCode
                service = retrofit.create(ApiService.bindAlipayCode.class);
        retrofit2.Call<BaseResponse> call = service.get(DataCenterManager.Instance().get(this, KeyFlag.USER_PHONE_KEY) + "");
        call.enqueue(new retrofit2.Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                // Logs before the null check; Gson serialises a null body as the text "null".
                Log.e(">>>>短信返回", new Gson().toJson(response.body()));
                hideProgressMum();
                if (response.body() != null) {
                    if (response.body().getCode() == 10000) {
                        ToastTools.showLong(BindZfbActivity.this, "发送成功！");
                        // The timer starts only on a 10000 code, so after a failed send the button
                        // stays usable for a retry.
                        time.start();
                    } else {
                        // This failure toast shows the numeric code, whereas setBindAlipay shows
                        // the server message.
                        ToastTools.showLong(BindZfbActivity.this, "发送失败，失败代码：" + response.body().getCode());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(BindZfbActivity.this, "请求失败，稍后重试");
            }
        });
    }

    private void setBindAlipay() {
        showProgressMum();
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindZfbActivity.this))
                                .build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.api-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        ApiService.bindAlipay
                service = retrofit.create(ApiService.bindAlipay.class);
        // Arguments go to bindAlipay.get in this order: phone, user id, SMS code, name, account.
        retrofit2.Call<BaseResponse> call = service.get(DataCenterManager.Instance().get(this, KeyFlag.USER_PHONE_KEY) + "", AppUtils.getuUserId(this), ed_code.getText().toString(), ed_name.getText().toString(), ed_account.getText().toString());
        call.enqueue(new retrofit2.Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                hideProgressMum();
                // A null body only hides the progress indicator; nothing else is shown.
                if (response.body() != null) {
                    Log.e(">>>>bindBank", new Gson().toJson(response.body()));
                    if (response.body().getCode() == 10000) {
                        ToastTools.showLong(BindZfbActivity.this, "绑定支付宝成功！");
                        // Success finishes without calling setResult.
                        finish();
                    } else {
                        ToastTools.showLong(BindZfbActivity.this, response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(BindZfbActivity.this, "请求失败，稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before teardown stops later onTick and onFinish calls from touching
        // tv_getCode and getResources.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Inner (non-static) class, so its callbacks can reach tv_getCode and getResources of the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // 计时完毕时触发
            tv_getCode.setText(getResources().getString(R.string.get_verification_code));
            // Restores the click disabled in onTick, so the user can request a new code.
            tv_getCode.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            tv_getCode.setClickable(false);
            // Integer division truncates the remaining time. For example, 42,700 ms left shows 42
            // between the prefix text and the seconds_after string.
            tv_getCode.setText("倒计时"
                    + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }
    }
}
