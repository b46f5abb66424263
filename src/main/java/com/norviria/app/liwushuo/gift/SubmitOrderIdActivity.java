/*
 * Lets the user enter an external order number and the paid amount for the order whose id arrives
 * in the launching intent's "orderId" extra, then posts them to the server. A paste view can fill
 * the number from the clipboard. Submission validates the fields, drops rapid repeat taps, shows a
 * progress indicator and sends the request through a Retrofit client, built per tap, that adds the
 * user's token header. On a success code, a fresh order list replaces any open one and this screen
 * closes.
 */
package com.norviria.app.liwushuo.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.order.MyOrderActivity;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubmitOrderIdActivity extends BaseLwsActivity {
    EditText et_dindanhao, et_zhifujine;
    TextView tv_submit, tv_order_copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_submit_order_id);
        setTitle("回填订单号");
        initView();
        tv_order_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clipboard text is used only when AppUtils.isNumeric accepts it. It then fills
                // the order number, moves focus to the amount field and toggles the soft keyboard.
                if (AppUtils.isNumeric(AppUtils.getPasteString(SubmitOrderIdActivity.this))) {
                    et_dindanhao.setText(AppUtils.getPasteString(SubmitOrderIdActivity.this));
                    et_zhifujine.setFocusable(true);
                    et_zhifujine.setFocusableInTouchMode(true);
                    et_zhifujine.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ToastUtils.showLongToast(SubmitOrderIdActivity.this, "异常格式，订单号为数字");
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_dindanhao.getText().toString())) {
                    ToastTools.showLong(SubmitOrderIdActivity.this, "请输入订单号");
                    return;
                }
                // Fewer than 6 characters is rejected, and exactly 6 passes.
                if (et_dindanhao.getText().toString().length() < 6) {
                    ToastTools.showLong(SubmitOrderIdActivity.this, "订单号位数大于6位");
                    return;
                }
                if (TextUtils.isEmpty(et_zhifujine.getText().toString())) {
                    ToastTools.showLong(SubmitOrderIdActivity.this, "请输支付金额");
                    return;
                }
                // XClickUtil judges, with a 3000 ms window, whether this tap came too soon after
                // an earlier one. Validation runs first, so the field toasts always show.
                if (XClickUtil.isFastDoubleClick(view, 3000)) {
                    return;
                }
                showProgressMum();
                // A new client is built on every submission. Its pool keeps up to 5 idle
                // connections for 1 second, and the interceptor adds the stored token as the
                // MLMPAPPTOKEN header on each request.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                        .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(SubmitOrderIdActivity.this))
                                .build();
                        Log.e(">>>>request", request.toString());
                        return chain.proceed(request);
                    }
                }).build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ApiService.baseURL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

                ApiService.submitOrderSn submitOrderSn = retrofit.create(ApiService.submitOrderSn.class);
                Log.e(">>>>>>", getIntent().getStringExtra("orderId") + "  " + et_dindanhao.getText().toString() + "  " + et_zhifujine.getText().toString());
                // The arguments are, in order: the order id from the intent, the typed order
                // number, the amount passed through AppUtils.parseFloat and turned back into a
                // string, and the stored user id.
                Call<CreateOrderModel> call = submitOrderSn.get(getIntent().getStringExtra("orderId"), et_dindanhao.getText().toString(), AppUtils.parseFloat(et_zhifujine.getText().toString()) + "", AppUtils.getuUserId(SubmitOrderIdActivity.this));
                call.enqueue(new retrofit2.Callback<CreateOrderModel>() {
                    @Override
                    public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                        // Every response hides the progress indicator. A null body, as Retrofit
                        // gives for a non-2xx status, leaves the user with no toast.
                        hideProgressMum();
                        Log.e(">>>>submitOrderSn", new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            ToastTools.showLong(SubmitOrderIdActivity.this, response.body().getMessage());
                            // Only code 10000 leaves this screen. Any other code shows the
                            // server's message and keeps the entered values for another try.
                            if (response.body().getCode() == 10000) {
                                // An older order list held in the static field is finished and the
                                // field is cleared before the new one starts; any error from
                                // finishing it is ignored.
                                if (MyOrderActivity.myOrderActivity != null) {
                                    try {
                                        MyOrderActivity.myOrderActivity.finish();
                                        MyOrderActivity.myOrderActivity = null;
                                    } catch (Exception e) {
                                    }
                                }
                                startActivity(new Intent(SubmitOrderIdActivity.this, MyOrderActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                        t.printStackTrace();
                        hideProgressMum();
                        ToastTools.showShort(SubmitOrderIdActivity.this, "请求失败，稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Must run after setContentView, since the views come from that layout, and before the
     * listeners are attached.
     */
    private void initView() {
        et_dindanhao = findViewById(R.id.et_dindanhao);
        et_zhifujine = findViewById(R.id.et_zhifujine);
        tv_submit = findViewById(R.id.tv_submit);
        tv_order_copy = findViewById(R.id.tv_order_copy);
    }
}
