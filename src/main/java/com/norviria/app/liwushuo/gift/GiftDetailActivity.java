/*
 * Shows one gift task, identified by the "orderId" intent extra, and lets the user act on it.
 * initView must run before initClick, because the click handlers use the views it looks up.
 * getSelectParticulars fetches the task into taskGiftModel, fills the screen and rebuilds the step
 * list held in data. The appeal and open-shop buttons read taskGiftModel, so they only work after
 * that fetch has succeeded. Submitting an order number, checking a pasted link and returning from
 * an appeal with RESULT_OK each send a request carrying the MLMPAPPTOKEN header; returning from an
 * appeal reloads the task.
 */
package com.norviria.app.liwushuo.gift;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.dialog.AppealMsgDialog;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.model.TaskGiftModel;
import com.norviria.app.liwushuo.model.TbLinkModel;
import com.norviria.app.liwushuo.order.MyOrderActivity;
import com.norviria.app.liwushuo.question.AppealQuestionActivity;
import com.norviria.app.liwushuo.question.AppealQuestionListActivity;
import com.norviria.app.liwushuo.user.UsersInviteActivity;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.GlideUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.TypeStringUtils;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GiftDetailActivity extends BaseLwsActivity {
    /**
     * Holds the task from the latest successful details response. It stays null until then, so
     * handlers that read it must check for null first.
     */
    TaskGiftModel.DataBean taskGiftModel;
    /**
     * Request code shared by both appeal screens started for a result; onActivityResult matches it
     * before reloading.
     */
    private final int REQUEST_APPEAL = 1001;
    KillAdapter killAdapter;
    /**
     * Raw list handed to KillAdapter by reference, so clearing and refilling it here changes what
     * the list shows once the adapter is notified.
     */
    ArrayList data = new ArrayList<>();
    RecyclerView recyclerView;
    TextView tvYzll;
    TextView tv_appeal;
    TextView tv_submit;
    TextView tv_order_copy;
    TextView tv_open_tb;
    EditText edTbLink;
    EditText et_dindanhao;
    EditText et_zhifujine;

    /**
     * Order matters here: views are bound, then listeners attached, then the first details request
     * is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        setTitle("任务详情");
        navigationBar.rightTV.setText("推广福利");
        initView();
        initClick();
        // The catch only covers building and enqueueing the request; errors raised later inside
        // the async callback are not caught here.
        try {
            getSelectParticulars();
        } catch (Exception e) {
            ToastTools.showLong(GiftDetailActivity.this, "数据异常，请稍后重试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.newPlainText(this);
    }

    /**
     * Attaches every click handler. It reads fields set by initView, so calling it first would
     * throw a NullPointerException on tv_appeal.
     */
    private void initClick() {
        // Passes the same orderId on to the separate order-submission screen and closes this one,
        // so going back skips this screen.
        findViewById(R.id.tv_submit_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GiftDetailActivity.this, SubmitOrderIdActivity.class);
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                GiftDetailActivity.this.finish();
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_kf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startMqActivity(GiftDetailActivity.this, AppUtils.getuUserPhone(GiftDetailActivity.this));
            }
        });
        // Routes by appealType from the fetched task. "1" confirms in a dialog and then opens a
        // new appeal. "2" opens the existing appeal list for a result. "3" opens the list with
        // isShow set and expects no result.
        tv_appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second tap within 2000 ms so the screen or dialog is not opened twice.
                if (XClickUtil.isFastDoubleClick(view, 2000)) {
                    return;
                }
                // A null task (details not loaded yet, or the load failed) or an empty appealType
                // means there is nothing to route on.
                if (taskGiftModel == null || TextUtils.isEmpty(taskGiftModel.getAppealType())) {
                    ToastTools.showLong(GiftDetailActivity.this, "暂无数据，请重新进入");
                    return;
                }
                if (taskGiftModel.getAppealType().equals("1")) {
                    AppealMsgDialog appealMsgDialog = new AppealMsgDialog(GiftDetailActivity.this);
                    appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appealMsgDialog.dismiss();
                        }
                    });
                    appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (XClickUtil.isFastDoubleClick(v, 2000)) {
                                return;
                            }
                            // Started for a result so that a RESULT_OK return reloads the task and
                            // its updated appeal state.
                            Intent intent = new Intent(GiftDetailActivity.this, AppealQuestionActivity.class);
                            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                            startActivityForResult(intent, REQUEST_APPEAL);
                            // The dialog is dismissed after startActivityForResult is called, so
                            // the dialog is gone when the user returns.
                            appealMsgDialog.dismiss();
                        }
                    });
                    appealMsgDialog.show();
                } else if (taskGiftModel.getAppealType().equals("2")) {
                    Intent intent = new Intent(GiftDetailActivity.this, AppealQuestionListActivity.class);
                    intent.putExtra("appealId", taskGiftModel.getAppealId());
                    startActivityForResult(intent, REQUEST_APPEAL);
                } else if (taskGiftModel.getAppealType().equals("3")) {
                    Intent intent = new Intent(GiftDetailActivity.this, AppealQuestionListActivity.class);
                    intent.putExtra("appealId", taskGiftModel.getAppealId());
                    intent.putExtra("isShow", true);
                    startActivity(intent);
                }
            }
        });
        // The right-hand navigation text, labelled in onCreate, opens the invite screen, with the
        // same 2000 ms repeat-tap guard.
        navigationBar.rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(v, 2000)) {
                    return;
                }
                Intent intent = new Intent(GiftDetailActivity.this, UsersInviteActivity.class);
                startActivity(intent);
            }
        });
        //提交订单号
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: the order number must not be
                // empty, must have at least 6 characters, and the amount must not be empty.
                if (TextUtils.isEmpty(et_dindanhao.getText().toString())) {
                    ToastTools.showLong(GiftDetailActivity.this, "请输入订单号");
                    return;
                }
                // Only the length is checked here, so "12345" is rejected and "123456" passes
                // whatever its characters are.
                if (et_dindanhao.getText().toString().length() < 6) {
                    ToastTools.showLong(GiftDetailActivity.this, "订单号位数大于6位");
                    return;
                }
                if (TextUtils.isEmpty(et_zhifujine.getText().toString())) {
                    ToastTools.showLong(GiftDetailActivity.this, "请输支付金额");
                    return;
                }
                //判断是否在快速点击
                if (XClickUtil.isFastDoubleClick(v, 3000)) {
                    return;
                }
                // The progress indicator shown here is hidden in both onResponse and onFailure, so
                // every finished request clears it.
                showProgressMum();
                // A new client is built for each submission. Its pool keeps at most 5 idle
                // connections for 1 second, and its interceptor adds the login token to every
                // request.
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectionPool(new okhttp3.ConnectionPool(5, 1, TimeUnit.SECONDS))
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // The token is read when each request is sent, not when the client
                                // is built.
                                Request request = chain.request()
                                        .newBuilder()
                                        .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftDetailActivity.this))
                                        .build();
                                Log.e(">>>>request", request.toString());
                                return chain.proceed(request);
                            }
                        })
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://app.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
                ApiService.submitOrderSn api = retrofit.create(ApiService.submitOrderSn.class);
                Log.e(">>>>>>", getIntent().getStringExtra("orderId") + "  "
                        + et_dindanhao.getText().toString() + "  " +
                        et_zhifujine.getText().toString());
                // Sends the task's orderId, the typed order number, the amount as the string form
                // of AppUtils.parseFloat's result, and the user id, in that order.
                api.get(getIntent().getStringExtra("orderId"),
                        et_dindanhao.getText().toString(),
                        AppUtils.parseFloat(et_zhifujine.getText().toString()) + "",
                        AppUtils.getuUserId(GiftDetailActivity.this))
                        .enqueue(new Callback<CreateOrderModel>() {
                            @Override
                            public void onResponse(Call<CreateOrderModel> call,
                                                   retrofit2.Response<CreateOrderModel> response) {
                                hideProgressMum();
                                Log.e(">>>>submitOrderSn", new Gson().toJson(response.body()));
                                // The server message is shown for any non-null body, success or
                                // not. A null body, such as an HTTP error, shows nothing and
                                // leaves the screen open.
                                if (response.body() != null) {
                                    ToastTools.showLong(GiftDetailActivity.this, response.body().getMessage());
                                    //跳转至我的订单
                                    if (response.body().getCode() == 10000) {
                                        Intent intent = new Intent(GiftDetailActivity.this, MyOrderActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                                t.printStackTrace();
                                hideProgressMum();
                                ToastTools.showShort(GiftDetailActivity.this, "请求失败，稍后重试");
                            }
                        });
            }
        });
        // Behaviour depends on placeType. Types 3 and 4 open the task's commodity URL through
        // AppUtils. Type 2 copies the command text and any other type copies the keyword, then the
        // shopping app is launched.
        findViewById(R.id.tv_open_tb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Without a loaded task there is nothing to open or copy, so the tap does
                    // nothing.
                    if (taskGiftModel == null) return;
                    if (taskGiftModel.getPlaceType() == 3 || taskGiftModel.getPlaceType() == 4) {
                        AppUtils.openTaobao(GiftDetailActivity.this, taskGiftModel.getCommodityUrl());
                    } else {
                        if (taskGiftModel.getPlaceType() == 2) {
                            cmb.setPrimaryClip(android.content.ClipData.newPlainText("text", taskGiftModel.getTaoCommand()));
                        } else {
                            cmb.setPrimaryClip(android.content.ClipData.newPlainText("text", taskGiftModel.getKeyword()));
                        }
                        Toast.makeText(GiftDetailActivity.this, "复制成功,正在打开淘宝", Toast.LENGTH_SHORT).show();
                        // The copy and the toast happen even when the app is missing; only the
                        // launch is skipped when the package is not installed.
                        if (AppUtils.isAppInstalled(GiftDetailActivity.this, "com.taobao.taobao")) {
                            Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        tv_order_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fills the order-number field when the clipboard text passes
                // AppUtils.isNumeric; otherwise a format warning is shown and the field is left
                // unchanged.
                if (AppUtils.isNumeric(AppUtils.getPasteString(GiftDetailActivity.this))) {
                    et_dindanhao.setText(AppUtils.getPasteString(GiftDetailActivity.this));
                } else {
                    ToastUtils.showLongToast(GiftDetailActivity.this, "异常格式，订单号为数字");
                }
            }
        });
        tvYzll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clipboard text overwrites the link field first, so the emptiness check below
                // is really testing what was pasted.
                edTbLink.setText(AppUtils.getPasteString(GiftDetailActivity.this));
                if (TextUtils.isEmpty(edTbLink.getText().toString())) {
                    ToastTools.showLong(GiftDetailActivity.this, "请粘贴商品链接");
                    return;
                }
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectionPool(new okhttp3.ConnectionPool(5, 1, TimeUnit.SECONDS))
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request()
                                        .newBuilder()
                                        .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftDetailActivity.this))
                                        .build();
                                return chain.proceed(request);
                            }
                        })
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://app.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
                ApiService.selectTbLink api = retrofit.create(ApiService.selectTbLink.class);
                // Sends the link together with the task's orderId. Each response's data field is
                // shown as a toast, and nothing on screen or in taskGiftModel is changed.
                api.get(edTbLink.getText().toString(), getIntent().getStringExtra("orderId"))
                        .enqueue(new Callback<TbLinkModel>() {
                            @Override
                            public void onResponse(Call<TbLinkModel> call,
                                                   retrofit2.Response<TbLinkModel> response) {
                                if (response.body() != null) {
                                    ToastTools.showLong(GiftDetailActivity.this, response.body().getData());
                                }
                            }

                            @Override
                            public void onFailure(Call<TbLinkModel> call, Throwable t) {
                                t.printStackTrace();
                                ToastTools.showShort(GiftDetailActivity.this, "请求失败，稍后重试");
                            }
                        });
            }
        });
    }

    /**
     * Binds the views used by the handlers and sets up a vertical list backed by data. Nested
     * scrolling is turned off so the list scrolls with the page around it.
     */
    private void initView() {
        tv_appeal = findViewById(R.id.tv_appeal);
        recyclerView = findViewById(R.id.recyclerView);
        tvYzll = findViewById(R.id.tv_yzll);
        tv_submit = findViewById(R.id.tv_submit);
        tv_order_copy = findViewById(R.id.tv_order_copy);
        edTbLink = findViewById(R.id.ed_tb_link);
        et_dindanhao = findViewById(R.id.et_dindanhao);
        et_zhifujine = findViewById(R.id.et_zhifujine);
        tv_open_tb = findViewById(R.id.tv_open_tb);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        killAdapter = new KillAdapter(data);
        recyclerView.setAdapter(killAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the task for the intent's orderId and, on a body with non-null data, refreshes every
     * field on screen. It is called at creation and after an appeal returns RESULT_OK, so each
     * call overwrites taskGiftModel and the step list.
     */
    private void getSelectParticulars() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new okhttp3.ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftDetailActivity.this))
                                .build();
                        Log.e(">>>>GiftDetail", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        ApiService.selectParticulars api = retrofit.create(ApiService.selectParticulars.class);
        // The callback runs after the network call finishes; until then taskGiftModel keeps its
        // previous value, which is null on first load.
        api.get(getIntent().getStringExtra("orderId")).enqueue(new Callback<TaskGiftModel>() {
            @Override
            public void onResponse(Call<TaskGiftModel> call, retrofit2.Response<TaskGiftModel> response) {
                if (response.body() != null) {
                    Log.e(">>>>selectParticulars", response.body().toString());
                }
                Log.e(">>>>selectTaskGift", new Gson().toJson(response.body()));
                // A null body or null data leaves the earlier task and the earlier screen contents
                // in place.
                if (response.body() != null && response.body().getData() != null) {
                    taskGiftModel = response.body().getData();
                    //是否晒图
                    if (response.body().getData().getSharePictureType().equals("2")) {
                        findViewById(R.id.ll_st).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(R.id.tv_st)).setText(AppUtils.getStringAfterTwo(response.body().getData().getSharePictureCommission()) + "元");
                    } else {
                        findViewById(R.id.ll_st).setVisibility(View.GONE);
                    }
                    //任务单号
                    ((TextView)findViewById(R.id.tv_id)).setText("任务工单号:" + taskGiftModel.getTaskNo());
                    //实拍价
                    ((TextView)findViewById(R.id.tv_dealWithMoney)).setText("实拍价：" + taskGiftModel.getDealWithMoney() + "元");
                    //店铺名
                    ((TextView)findViewById(R.id.tv_tbShopName)).setText("店铺名：" + taskGiftModel.getTbShopName());
                    //返利
                    ((TextView)findViewById(R.id.tv_fanlijia)).setText(AppUtils.getStringAfterTwo(taskGiftModel.getIncomeMoney()));
                    //每单
                    ((TextView)findViewById(R.id.tv_everySingleOneOrder)).setText(taskGiftModel.getEverySingleOneOrder() + "件");
                    // The appeal button's label comes from appealType, the same value its click
                    // handler routes on.
                    tv_appeal.setText(TypeStringUtils.setAppealType(taskGiftModel.getAppealType()));
                    //价格区间
                    if (!TextUtils.isEmpty(taskGiftModel.getTbPriceExtent())) {
                        findViewById(R.id.ll_pr).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(R.id.tv_price_range)).setText(taskGiftModel.getTbPriceExtent() + "");
                    }
                    //注意事项
                    if (!TextUtils.isEmpty(taskGiftModel.getContent())) {
                        ((TextView)findViewById(R.id.tv_content)).setText(taskGiftModel.getContent());
                    } else {
                        ((TextView)findViewById(R.id.tv_content)).setText("核对好信息，按流程操作");
                    }
                    // Sets the button label using the same placeType split as the open-shop click
                    // handler, so the label matches what a tap will do.
                    if (taskGiftModel.getPlaceType() == 3 || taskGiftModel.getPlaceType() == 4) {
                        tv_open_tb.setText("打开淘宝立即下单");
                    } else {
                        if (taskGiftModel.getPlaceType() == 2) {
                            tv_open_tb.setText("复制淘口令打开淘宝");
                        } else {
                            tv_open_tb.setText("复制关键词打开淘宝");
                        }
                    }

                    // The list is cleared before refilling, so a reload replaces the steps instead
                    // of adding a second copy of them.
                    data.clear();
                    // Each place type gets five steps that differ only in the first one, which
                    // says how to reach the item; the adapter is notified inside each branch.
                    if (taskGiftModel.getPlaceType() == 1) {
                        //关键字
                        data.add("1、复制关键词打开淘宝搜索，随意点击浏览两个搜索商品，完成货比");
                        data.add("2、找到与目标商品，主图，店铺名，价格一致的商品完成下单");
                        data.add("3、下单完成后复制淘宝该订单编号，返回进行回填提交");
                        data.add("4、上传确认收货截图，立即返款");
                        data.add("5、完成");
                        killAdapter.notifyDataSetChanged();
                    } else if (taskGiftModel.getPlaceType() == 2) {
                        //淘口令
                        data.add("1、复制淘口令打开淘宝首页，根据淘口令弹框提示找到对应商品，完成货比");
                        data.add("2、找到与目标商品，主图，店铺名，价格一致的商品完成下单");
                        data.add("3、下单完成后复制淘宝该订单编号，返回进行回填提交");
                        data.add("4、上传确认收货截图，立即返款");
                        data.add("5、完成");
                        killAdapter.notifyDataSetChanged();
                    } else if (taskGiftModel.getPlaceType() == 3 || taskGiftModel.getPlaceType() == 4) {
                        data.add("1、点击“打开淘宝立即下单”按钮进入淘宝商品页，完成货比");
                        data.add("2、找到与目标商品，主图，店铺名，价格一致的商品完成下单");
                        data.add("3、下单完成后复制淘宝该订单编号，返回进行回填提交");
                        data.add("4、上传确认收货截图，立即返款");
                        data.add("5、完成");
                        killAdapter.notifyDataSetChanged();
                    }
                    // The gift image is loaded last, after all text fields are set.
                    GlideUtils.load(GiftDetailActivity.this, taskGiftModel.getGiftImg(), findViewById(R.id.iv_img));
                }
            }

            @Override
            public void onFailure(Call<TaskGiftModel> call, Throwable t) {
                t.printStackTrace();
                ToastTools.showShort(GiftDetailActivity.this, "请求失败，稍后重试");
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from an appeal screen reloads the task; cancelled returns and
        // other request codes leave the screen as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_APPEAL) {
                try {
                    getSelectParticulars();
                } catch (Exception e) {
                    ToastTools.showLong(GiftDetailActivity.this, "数据异常，请稍后重试");
                }
            }
        }
        // The superclass is called for every result, whether or not this activity handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
