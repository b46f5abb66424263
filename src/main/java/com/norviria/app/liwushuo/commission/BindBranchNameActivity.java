/*
 * Lets the user edit a bank branch name and send it to the server. onCreate fills the public
 * static branchName from the intent and prefills ed_idNumber with it. tv_submit requires a
 * non-empty field and calls setBindBank, which posts the field text with the user id. On a 10000
 * code branchName takes the field text, result 0 is set and the activity finishes. On any other
 * code branchName is cleared.
 */
package com.norviria.app.liwushuo.commission;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.CreateOrderModel;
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

public class BindBranchNameActivity extends BaseLwsActivity {
    TextView tv_submit;
    /**
     * Static, so the last saved name is readable from other classes after this activity ends;
     * onCreate overwrites it from the intent each time.
     */
    public static String branchName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_fhmc);
        setTitle("修改分行名称");
        initView();
        if (getIntent() != null) {
            // A missing extra sets branchName to null, which the isEmpty check below treats like
            // an empty string.
            branchName = getIntent().getStringExtra("p1");

        }
        // setSelection(length) puts the cursor after the prefilled text, for example at position 6
        // for a six-character name.
        if (!TextUtils.isEmpty(branchName)) {
            ((EditText) findViewById(R.id.ed_idNumber)).setText(branchName);
            ((EditText) findViewById(R.id.ed_idNumber)).setSelection(branchName.length());
        }
    }

    private void initView() {
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    return;
                }
                // Checks the live field text, not branchName, so clearing the field blocks
                // submission even when a name came from the intent.
                if (TextUtils.isEmpty(((EditText) findViewById(R.id.ed_idNumber)).getText().toString())) {
                    ToastUtils.showLongToast(BindBranchNameActivity.this, "请输入分行名称");
                    return;
                }
                setBindBank();

            }
        });

    }

    /**
     * Builds a new OkHttp client and Retrofit instance on each submit. The interceptor adds
     * MLMPAPPTOKEN from AppUtils.getToken and logs each request. The pool keeps up to five idle
     * connections for one second.
     */
    private void setBindBank() {
        showProgressMum();
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindBranchNameActivity.this))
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
        ApiService.bindBankName
                service = retrofit.create(ApiService.bindBankName.class);
        retrofit2.Call<CreateOrderModel> call = service.get(AppUtils.getuUserId(this), ((EditText) findViewById(R.id.ed_idNumber)).getText().toString());
        call.enqueue(new retrofit2.Callback<CreateOrderModel>() {

            @Override
            public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                hideProgressMum();
                // A null body only hides the progress indicator: no toast, no change to
                // branchName, and the activity stays open.
                if (response.body() != null) {
                    Log.e(">>>>bindBank", new Gson().toJson(response.body()));
                    if (response.body().getCode() == 10000) {
                        // Stores the field text as it reads when the response arrives, not a copy
                        // taken when the request was sent.
                        branchName = ((EditText) findViewById(R.id.ed_idNumber)).getText().toString();
                        setResult(0);
                        finish();
                    } else {
                        branchName = "";
                    }
                    ToastTools.showLong(BindBranchNameActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateOrderModel> call, Throwable throwable) {
                // Network or parse errors print the stack trace, hide the progress indicator and
                // show a generic retry toast.
                throwable.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(BindBranchNameActivity.this, "请求失败，稍后重试");
            }
        });
    }
}
