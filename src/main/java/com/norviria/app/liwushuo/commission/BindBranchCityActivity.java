/*
 * Lets the user pick a province and city for a bank branch and send them to the server. onCreate
 * fills four public static fields from intent extras and shows "province-city" in tv_id. Tapping
 * tv_id opens a JDCityPicker whose selection overwrites the same fields. Tapping tv_submit sends
 * them through setBindBank. Because the fields are static, their values outlive this instance and
 * any class can read them; on a 10000 code the activity sets result 0 and finishes.
 */
package com.norviria.app.liwushuo.commission;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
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

public class BindBranchCityActivity extends BaseLwsActivity {
    TextView tv_submit;
    /**
     * Static, so the last values stay readable from other classes after this activity ends;
     * onCreate overwrites all four from the intent each time it starts.
     */
    public static String provinceCode, provinceName;
    public static String cityCode, cityName;

    /**
     * Holds the "province-city" label as last shown; cleared when the server answers with any code
     * other than 10000.
     */
    public static String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_fhcs);
        setTitle("修改分行城市");
        initView();
        // Extras are read after initView, which still works because the listeners only read these
        // fields when tapped. A missing extra leaves its field null.
        provinceCode = getIntent().getStringExtra("p3");
        provinceName = getIntent().getStringExtra("p4");
        cityCode = getIntent().getStringExtra("p1");
        cityName = getIntent().getStringExtra("p2");
        // The label is set only when provinceName is non-empty; otherwise tv_id keeps its layout
        // text and content keeps whatever static value it already had.
        if (!TextUtils.isEmpty(provinceName)) {
            ((TextView) findViewById(R.id.tv_id)).setText(provinceName + "-" + cityName);
            content = provinceName + "-" + cityName;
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
                // Only cityCode is checked, so a city from either the picker or the intent extras
                // is enough to submit.
                if (TextUtils.isEmpty(cityCode)) {
                    ToastUtils.showLongToast(BindBranchCityActivity.this, "请选择分行城市");
                    return;
                }
                setBindBank();

            }
        });
        findViewById(R.id.tv_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    return;
                }
                showJDCityPicker();
            }
        });

    }

    private void showJDCityPicker() {
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // PRO_CITY limits the picker to the province and city levels, so onSelected never reads
        // its district argument.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Replaces any values that came from the intent, so a later submit sends the
                // picked pair.
                provinceCode = province.getId();
                provinceName = province.getName();
                cityCode = city.getId();
                cityName = city.getName();
                content = provinceName + "-" + cityName;
                ((TextView) findViewById(R.id.tv_id)).setText(provinceName + "-" + cityName);

            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }

    private void setBindBank() {
        showProgressMum();
        // A new OkHttp client and Retrofit instance are built on every submit. The interceptor
        // adds the MLMPAPPTOKEN header from AppUtils.getToken when the request runs and logs it.
        // ConnectionPool(5, 1, SECONDS) keeps at most five idle connections for one second.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindBranchCityActivity.this))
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
        ApiService.bindBankBranch
                service = retrofit.create(ApiService.bindBankBranch.class);
        // Sends the user id plus the four static fields as they stand when submit is tapped.
        retrofit2.Call<CreateOrderModel> call = service.get(AppUtils.getuUserId(this), provinceCode, provinceName, cityCode, cityName);
        call.enqueue(new retrofit2.Callback<CreateOrderModel>() {

            @Override
            public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                // Retrofit on Android delivers this callback on the main thread, so views and
                // finish() can be used directly; the progress indicator is hidden first on every
                // path.
                hideProgressMum();
                if (response.body() != null) {
                    Log.e(">>>>bindBank", new Gson().toJson(response.body()));
                    // Only 10000 counts as success. Any other code clears content but keeps the
                    // four fields. In both cases the server message is toasted.
                    if (response.body().getCode() == 10000) {
                        setResult(0);
                        finish();
                    } else {
                        content = "";
                    }
                    ToastTools.showLong(BindBranchCityActivity.this, response.body().getMessage());
                } else {
                    // A null body, as for a non-2xx HTTP status, gets the same generic retry toast
                    // as a network failure.
                    ToastTools.showShort(BindBranchCityActivity.this, "请求失败，稍后重试");
                }
            }

            @Override
            public void onFailure(Call<CreateOrderModel> call, Throwable throwable) {
                // Reached on network or conversion errors; the stack trace is printed before the
                // progress indicator is hidden.
                throwable.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(BindBranchCityActivity.this, "请求失败，稍后重试");
            }
        });
    }
}
