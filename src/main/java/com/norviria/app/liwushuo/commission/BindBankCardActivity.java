/*
 * Collects and submits the user's payout details: cardholder name, ID number, bank, card number,
 * phone, branch, province and city, plus a second name and an account. On open it sets up the
 * views and fetches the bank list for the bank picker dialog. If the launching intent carries a
 * non-empty p1 extra, the saved values are shown locked instead, and submit stays hidden until the
 * right title text is tapped. Branch and region come back from two other activities through their
 * static fields, which are read in onActivityResult. Submit checks the fields in order and posts
 * them, then finishes the screen when the response code is 10000.
 */
package com.norviria.app.liwushuo.commission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.BankModel;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.vallelor.bottomdialog.BottomListDialog;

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

public class BindBankCardActivity extends BaseLwsActivity {
    EditText edName;
    EditText ed_zfb_name;
    EditText ed_account;
    TextView tv_picker;

    EditText ed_phone;
    TextView edBankDeposit;
    EditText edBankCard;
    TextView tv_submit;
    EditText ed_idNumber;
    TextView tv_bankName;
    /**
     * Banks offered by the picker dialog. The list is filled by getBank's response, so it stays
     * empty until that arrives or if the request fails; dialog positions index straight into it.
     */
    List<BankModel.Data> arrayList = new ArrayList<BankModel.Data>();
    /**
     * The chosen bank's name; submit reads the name back from edBankDeposit.
     */
    private String bankName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        setTitle("收款账号");
        initView();
        // Runs after initView. The picker reads arrayList only when tapped, so the asynchronous
        // fill can arrive later.
        getBank();
    }

    /**
     * Builds its own OkHttp client and Retrofit instance on each call, with an interceptor that
     * adds the stored token header to every request. The response list is appended to arrayList in
     * Retrofit's callback.
     */
    private void getBank() {
        // The pool keeps at most 5 idle connections, each for 1 second.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read as each request goes out, not when the client is
                        // built.
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindBankCardActivity.this))
                                .build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);

                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();

        ApiService.bankList userInterface = retrofit.create(ApiService.bankList.class);
        Call<BankModel> call = userInterface.get();
        call.enqueue(new retrofit2.Callback<BankModel>() {
            @Override
            public void onResponse(Call<BankModel> call, retrofit2.Response<BankModel> response) {
                // A null body leaves the list unchanged, and entries are appended rather than
                // replacing earlier ones.
                if (response.body() != null) {
                    arrayList.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BankModel> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private void initView() {
        edName = findViewById(R.id.ed_name);
        ed_zfb_name = findViewById(R.id.ed_zfb_name);
        ed_account = findViewById(R.id.ed_account);
        tv_picker = findViewById(R.id.tv_picker);
        ed_phone = findViewById(R.id.ed_phone);
        edBankDeposit = findViewById(R.id.ed_bankDeposit);
        edBankCard = findViewById(R.id.ed_bankCard);
        tv_submit = findViewById(R.id.tv_submit);
        ed_idNumber = findViewById(R.id.ed_idNumber);
        tv_bankName = findViewById(R.id.tv_bankName);

        // Edit mode applies when the intent has extras and a non-empty p1, and it carries the
        // saved values in the numbered extras.
        if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getStringExtra("p1"))) {
            // Clearing the flag disables the bank picker dialog for as long as this screen lives.
            isFist = false;
            edName.setText(getIntent().getStringExtra("p1"));
            if (getIntent().getStringExtra("p1") != null)
                edName.setSelection(getIntent().getStringExtra("p1").length());
            edBankDeposit.setText(getIntent().getStringExtra("p2"));
            edBankCard.setText(getIntent().getStringExtra("p3"));
            ed_idNumber.setText(getIntent().getStringExtra("p4"));
            ed_phone.setText(getIntent().getStringExtra("p5"));

            tv_bankName.setText(getIntent().getStringExtra("p7"));
            // Kept in the field as well as the view, because submit sends branchName and not the
            // view's text.
            branchName = getIntent().getStringExtra("p7");

            ed_zfb_name.setText(getIntent().getStringExtra("p12"));
            ed_account.setText(getIntent().getStringExtra("p13"));

            // Region codes and names are kept so that submit sends them even if the region is not
            // picked again.
            provinceCode = getIntent().getStringExtra("p8");
            provinceName = getIntent().getStringExtra("p9");
            cityCode = getIntent().getStringExtra("p10");
            cityName = getIntent().getStringExtra("p11");

            if (!TextUtils.isEmpty(cityName)) {
                tv_picker.setText(AppUtils.substring13(provinceName + "-" + cityName));
            }
            // The right title text appears only when the second name is still empty, but the click
            // listener below is attached in either case.
            if (TextUtils.isEmpty(ed_zfb_name.getText().toString())) {
                navigationBar.rightTV.setText("修改");
            }
            // Turning off focus in touch mode locks these fields against touch until they are
            // enabled again.
            edName.setFocusableInTouchMode(false);
            ed_phone.setFocusableInTouchMode(false);
            edBankCard.setFocusableInTouchMode(false);
            ed_idNumber.setFocusableInTouchMode(false);
            ed_account.setFocusableInTouchMode(false);
            ed_zfb_name.setFocusableInTouchMode(false);
            tv_submit.setVisibility(View.GONE);
            navigationBar.rightTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping shows submit and unlocks only the second name and the account, and
                    // only if they are empty. The other fields stay locked, though branch and
                    // region can still be changed through the edit links.
                    navigationBar.rightTV.setText("");
                    tv_submit.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(ed_account.getText().toString())) {
                        ed_account.setFocusableInTouchMode(true);
                    }
                    if (TextUtils.isEmpty(ed_zfb_name.getText().toString())) {
                        ed_zfb_name.setFocusableInTouchMode(true);
                    }
                }

            });
        } else {
            // On first entry the edit links are hidden, and tapping the region or branch text
            // opens the pickers directly.
            findViewById(R.id.tv_edit_city).setVisibility(View.GONE);
            findViewById(R.id.tv_edit_name).setVisibility(View.GONE);

            tv_picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's static fields are cleared before launch so that
                    // onActivityResult sees only a value chosen this time. Backing out leaves them
                    // empty and keeps the current values.
                    BindBranchCityActivity.cityCode = "";
                    BindBranchCityActivity.cityName = "";
                    BindBranchCityActivity.provinceCode = "";
                    BindBranchCityActivity.provinceName = "";
                    BindBranchCityActivity.content = "";
                    Intent intent = new Intent(BindBankCardActivity.this, BindBranchCityActivity.class);
                    intent.putExtra("p1", cityCode);
                    intent.putExtra("p2", cityName);
                    intent.putExtra("p3", provinceCode);
                    intent.putExtra("p4", provinceName);
                    // Both pickers use request code 8080. onActivityResult checks neither request
                    // nor result code, only which static fields are non-empty.
                    startActivityForResult(intent, 8080);


                }
            });
            tv_bankName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BindBranchNameActivity.branchName = "";
                    Intent intent = new Intent(BindBankCardActivity.this, BindBranchNameActivity.class);
                    intent.putExtra("p1", branchName);
                    startActivityForResult(intent, 8080);
                }
            });
            tv_submit.setVisibility(View.VISIBLE);
        }
        edBankDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank can be chosen only on first entry; in edit mode the saved bank text
                // stays.
                if (!isFist) {
                    return;
                }
                BottomListDialog<BankModel.Data> window = new BottomListDialog.Builder<BankModel.Data>(BindBankCardActivity.this, true)
                        .addList(arrayList)
                        .setOnItemClickListener(new BottomListDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onClick(BottomListDialog dialog, View view, int position) {
                                // The position indexes arrayList, the same list that was passed to
                                // addList.
                                bankName = arrayList.get(position).getBankName();
                                edBankDeposit.setText(bankName);
                                dialog.dismiss();
                            }

                        }).build();

                window.show();

            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, and the first failure shows its toast and stops. The ID
                // number needs at least 18 characters and the phone at least 11; these are
                // lengths, not digit checks.
                if (TextUtils.isEmpty(edName.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(ed_idNumber.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入身份证号");
                    return;
                }
                if (ed_idNumber.getText().toString().length() < 18) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入18位身份证号");
                    return;
                }
                if (TextUtils.isEmpty(edBankDeposit.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(edBankCard.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入银行卡号");
                    return;
                }
                if (ed_phone.getText().toString().length()<11) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed_phone.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入银行预留手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed_zfb_name.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(ed_account.getText().toString())) {
                    ToastTools.showLong(BindBankCardActivity.this, "请输入支付宝账号");
                    return;
                }
                // Reached only when every check above has passed.
                setBindBank();
            }
        });
        // Configures province and city wheels with no cycling. A selection stores the region codes
        // and names that submit sends and shows them through AppUtils.substring13.
        cityDialog = new CityPickerView();
        cityDialog.init(this);
        //配置
        CityConfig cityConfig = new CityConfig.Builder()
                .provinceCyclic(false)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();
        cityDialog.setConfig(cityConfig);
        //监听选择点
        cityDialog.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tv_picker.setText(AppUtils.substring13(province.getName() + "-" + city.getName()));
                provinceCode = province.getId();
                provinceName = province.getName();
                cityCode = city.getId();
                cityName = city.getName();
            }

            @Override
            public void onCancel() {
            }
        });
        // Edit-mode link to the region picker, hidden on first entry, launched the same way as the
        // first-entry tv_picker click.
        findViewById(R.id.tv_edit_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBranchCityActivity.cityCode = "";
                BindBranchCityActivity.cityName = "";
                BindBranchCityActivity.provinceCode = "";
                BindBranchCityActivity.provinceName = "";
                BindBranchCityActivity.content = "";
                Intent intent = new Intent(BindBankCardActivity.this, BindBranchCityActivity.class);
                intent.putExtra("p1", cityCode);
                intent.putExtra("p2", cityName);
                intent.putExtra("p3", provinceCode);
                intent.putExtra("p4", provinceName);
                startActivityForResult(intent, 8080);

            }
        });
        // Edit-mode link to the branch picker, hidden on first entry.
        findViewById(R.id.tv_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBranchNameActivity.branchName = "";
                Intent intent = new Intent(BindBankCardActivity.this, BindBranchNameActivity.class);
                intent.putExtra("p1", branchName);
                startActivityForResult(intent, 8080);
            }
        });
    }

    /**
     * Shows the progress view before the call and hides it in both callbacks. It sends the user id
     * followed by twelve form values in the order bindBank.get takes them, with branch and region
     * taken from the fields rather than the views.
     */
    private void setBindBank() {
        showProgressMum();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindBankCardActivity.this))
                                .build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);

                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();

        ApiService.bindBank userInterface = retrofit.create(ApiService.bindBank.class);
        Call<CreateOrderModel> call = userInterface.get(AppUtils.getuUserId(this), edName.getText().toString(), edBankDeposit.getText().toString(), edBankCard.getText().toString(), ed_idNumber.getText().toString(), ed_phone.getText().toString(), branchName, provinceCode, provinceName, cityCode, cityName, ed_zfb_name.getText().toString(), ed_account.getText().toString());
        call.enqueue(new retrofit2.Callback<CreateOrderModel>() {
            @Override
            public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                hideProgressMum();
                if (response.body() != null) {
                    Log.e(">>>>bindBank", new Gson().toJson(response.body()));
                    // Only code 10000 sets result 0 and finishes the screen. The server message is
                    // shown as a toast whenever a body arrives.
                    if (response.body().getCode() == 10000) {
                        setResult(0);
                        finish();
                    }
                    ToastTools.showLong(BindBankCardActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                // On a network or parse failure the progress view is hidden and a generic retry
                // toast is shown, while the form stays filled.
                t.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(BindBankCardActivity.this, "请求失败，稍后重试");
            }
        });
    }

    private CityPickerView cityDialog;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;

    private String branchName;

    private boolean isFist = true;//是否是第一次进入,还是修改提现账号

    /**
     * Reads the pickers' static fields on every return, whatever the codes. A non-empty branch
     * name or region content replaces the current values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!TextUtils.isEmpty(BindBranchNameActivity.branchName)) {
            branchName = BindBranchNameActivity.branchName;
            tv_bankName.setText(BindBranchNameActivity.branchName);
        }
        if (!TextUtils.isEmpty(BindBranchCityActivity.content)) {
            // content is only the display text, so the codes and names are copied separately for
            // submit.
            tv_picker.setText(AppUtils.substring13(BindBranchCityActivity.content));
            cityCode = BindBranchCityActivity.cityCode;
            cityName = BindBranchCityActivity.cityName;
            provinceCode = BindBranchCityActivity.provinceCode;
            provinceName = BindBranchCityActivity.provinceName;
        }
    }
}
