/*
 * Shows the user's principal and commission balances, their bank and Alipay payout details and two
 * daily commission figures, and lets the user withdraw either balance or edit the payout account.
 * getData and getOrderStatisticsData each send one Retrofit request and write the result into
 * views; getData also caches the details response in withdraDateilsModel. That field is shared
 * state: the two withdraw buttons, appWithdraw and every route to BindBankCardActivity read it, so
 * nothing can be withdrawn until getData has succeeded at least once. A withdraw passes through
 * checks and a confirmation dialog, then appWithdraw posts the request and reloads the data, as
 * does returning from any screen started for a result.
 */
package com.norviria.app.liwushuo.commission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.dialog.AppealMsgDialog;
import com.norviria.app.liwushuo.dialog.WithdrawDialog;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.model.WithdraDateilsModel;
import com.norviria.app.liwushuo.model.WithdrawDescModel;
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
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提现
 */
public class WithdrawActivity extends BaseLwsActivity {

    /**
     * Steps run in a fixed order. The layout must be set before any findViewById. initView must
     * fill swipe_refresh, tv_tixian and tv_tixian2 before initClick attaches listeners to them.
     * getData's callbacks also call swipe_refresh, so initView has to run before the first
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        navigationBar.setRightImageDrawable();
        setTitle("提现");
        initView();
        initClick();
        getData();
        getOrderStatisticsData();
    }

    /**
     * Loads the details behind both balances and the payout account, caches them in
     * withdraDateilsModel and updates the balance and bank views. It runs at start, on
     * pull-to-refresh, after every withdraw response and in onActivityResult, so the cached model
     * is replaced each time a valid response arrives.
     */
    private void getData() {
        // A new client is built for each call. Its pool keeps at most 5 idle connections, each for
        // 1 second. The interceptor reads AppUtils.getToken when the request is sent and adds it
        // as the MLMPAPPTOKEN header, so a token that changes between calls is used on the next
        // call.
        OkHttpClient httpClient = new OkHttpClient.Builder().connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS)).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request mRequest = chain.request().newBuilder().addHeader("MLMPAPPTOKEN", AppUtils.getToken(WithdrawActivity.this)).build();
                return chain.proceed(mRequest);
            }
        }).build();
        // The Gson converter turns the JSON body into WithdraDateilsModel. The base URL must end
        // with a slash, because Retrofit resolves each endpoint path against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        ApiService.appWithdrawDetails mService = retrofit.create(ApiService.appWithdrawDetails.class);
        // The only argument is the user id from AppUtils.getuUserId.
        Call<WithdraDateilsModel> call = mService.get(AppUtils.getuUserId(this));
        // enqueue sends the request on a background thread. Retrofit on Android runs the callbacks
        // on the main thread, so views can be changed in them directly.
        call.enqueue(new Callback<WithdraDateilsModel>() {
            @Override
            public void onResponse(Call<WithdraDateilsModel> call, retrofit2.Response<WithdraDateilsModel> response) {
                // The spinner is stopped on both success and failure, so a pull-to-refresh never
                // stays stuck. The isRefreshing check skips the call when the request came from
                // onCreate or a withdraw, not from a pull.
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.setRefreshing(false);
                }
                // Only a body with non-null data replaces the cache. A response without data
                // leaves the old model and the old labels as they were, so the withdraw buttons
                // keep using the last values that were loaded.
                if (response.body() != null && response.body().getData() != null) {
                    withdraDateilsModel = response.body();
                    WithdraDateilsModel.DataBean data = response.body().getData();

                    // An empty balance string leaves the label's earlier text. A non-empty value
                    // passes through AppUtils.getStringAfterTwo, and the unit 元 is appended.
                    if (!TextUtils.isEmpty(data.getPrincipalBalance())) {
                        TextView principalBalance = findViewById(R.id.tv_principalBalance);
                        principalBalance.setText(AppUtils.getStringAfterTwo(data.getPrincipalBalance()) + "元");
                    }

                    if (!TextUtils.isEmpty(data.getCommissionBalance())) {
                        TextView commissionBalance = findViewById(R.id.tv_commissionBalance);
                        commissionBalance.setText(AppUtils.getStringAfterTwo(data.getCommissionBalance()) + "元");
                    }
                    // The bank block is shown only when a card number exists. Name and bank are
                    // not checked here.
                    if (TextUtils.isEmpty(data.getBankCard())) {
                        findViewById(R.id.ll_bank).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_bank).setVisibility(View.VISIBLE);
                    }

                    // These three labels are set with no empty check. If a getter returns null,
                    // Java string concatenation shows the word null after the prefix.
                    TextView tv_userName = findViewById(R.id.tv_userName);
                    tv_userName.setText("姓名：" + data.getBankUserName());
                    TextView tv_khh = findViewById(R.id.tv_khh);
                    tv_khh.setText("银行：" + data.getBankDeposit());

                    TextView tv_bankCard = findViewById(R.id.tv_bankCard);
                    tv_bankCard.setText("银行卡号：" + data.getBankCard());
                }
            }

            // A network or parsing failure keeps the cached model and the current labels, and
            // shows a toast telling the user to retry later.
            @Override
            public void onFailure(Call<WithdraDateilsModel> call, Throwable t) {
                t.printStackTrace();
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.setRefreshing(false);
                }
                ToastTools.showShort(WithdrawActivity.this, "请求失败，稍后重试");
            }
        });
    }

    /**
     * Stays null until getData first gets a response whose data is non-null. After that it is only
     * replaced, never cleared. Every click handler checks it, and appWithdraw reads its data.
     */
    WithdraDateilsModel withdraDateilsModel;

    /**
     * 统计
     */
    private void getOrderStatisticsData() {
        // Sends the same kind of client and header as getData, but to the incomeStat endpoint, and
        // fills the two daily commission labels. It is called at start, on pull-to-refresh and
        // after a successful withdraw.
        OkHttpClient httpClient = new OkHttpClient.Builder().connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS)).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request mRequest = chain.request().newBuilder().addHeader("MLMPAPPTOKEN", AppUtils.getToken(WithdrawActivity.this)).build();
                return chain.proceed(mRequest);
            }
        }).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        ApiService.incomeStat mService = retrofit.create(ApiService.incomeStat.class);
        // The user id is again the only parameter, and the response decodes to WithdrawDescModel.
        Call<WithdrawDescModel> call = mService.get(AppUtils.getuUserId(this));
        call.enqueue(new Callback<WithdrawDescModel>() {
            @Override
            public void onResponse(Call<WithdrawDescModel> call, retrofit2.Response<WithdrawDescModel> response) {
                // This callback never touches swipe_refresh. During a pull, the spinner is stopped
                // only by getData's callbacks, whichever of the two requests finishes first.
                if (response.body() != null && response.body().getData() != null) {
                    // The predicted daily value goes to tv_principalBalance1 and the real daily
                    // value to tv_commissionBalance1. An empty string leaves that label unchanged.
                    if (!TextUtils.isEmpty(response.body().getData().getPredictCommissionDay())) {
                        TextView principalBalance = findViewById(R.id.tv_principalBalance1);
                        // Appending an empty string makes the text a String. Unlike the balances,
                        // these figures get no unit suffix.
                        principalBalance.setText(AppUtils.getStringAfterTwo(response.body().getData().getPredictCommissionDay()) + "");
                    }

                    if (!TextUtils.isEmpty(response.body().getData().getRealCommissionDay())) {
                        TextView commissionBalance = findViewById(R.id.tv_commissionBalance1);
                        commissionBalance.setText(AppUtils.getStringAfterTwo(response.body().getData().getRealCommissionDay()) + "");
                    }

                }
            }

            // On failure only a toast is shown, and the labels keep their last values.
            @Override
            public void onFailure(Call<WithdrawDescModel> call, Throwable t) {
                t.printStackTrace();
                ToastTools.showShort(WithdrawActivity.this, "请求失败，稍后重试");
            }
        });
    }

    /**
     * Sends one withdraw request. The type picks the amount: 2 sends the cached principal balance,
     * and any other value sends the commission balance; the buttons pass only 2 or 3. The amount
     * is the cached string sent as it is, not the figure shown in the dialog. The method expects
     * withdraDateilsModel to be set already, which the button handlers check before they open the
     * dialog.
     */
    private void appWithdraw(final int type) {
        if (withdraDateilsModel.getData() == null) {
            return;
        }
        // The progress indicator is hidden in both callbacks, so each call here is matched by one
        // hide.
        showProgressMum();

        OkHttpClient httpClient = new OkHttpClient.Builder().connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS)).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request mRequest = chain.request().newBuilder().addHeader("MLMPAPPTOKEN", AppUtils.getToken(WithdrawActivity.this)).build();
                return chain.proceed(mRequest);
            }
        }).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        ApiService.appWithdraw mService = retrofit.create(ApiService.appWithdraw.class);
        String principalBalance = withdraDateilsModel.getData().getPrincipalBalance();
        String commissionBalance = withdraDateilsModel.getData().getCommissionBalance();
        // Example: with type 2, principal "120.50" and commission "30", the request sends
        // "120.50". With type 3 it sends "30".
        String price = type != 2 ? commissionBalance : principalBalance;
        Call<CreateOrderModel> call = mService.get(AppUtils.getuUserId(this), type, price);
        call.enqueue(new Callback<CreateOrderModel>() {
            @Override
            public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                // The reload starts before the response code is read, so balances come back from
                // the server after a success, a rejection or an empty body alike.
                getData();
                hideProgressMum();
                if (response.body() != null) {
                    // Code 1000 counts as success. The matching balance label is set to 0元 at
                    // once, so the old amount is not shown while getData is still loading, and the
                    // daily statistics are reloaded. The getData started above will later
                    // overwrite the label with the server's value.
                    if (response.body().getCode() == 1000) {

                        if (type == 2) {
                            TextView principalBalance = findViewById(R.id.tv_principalBalance);
                            principalBalance.setText("0元");
                        } else {
                            TextView commissionBalance = findViewById(R.id.tv_commissionBalance);
                            commissionBalance.setText("0元");
                        }

                        getOrderStatisticsData();
                    } else if (response.body().getCode() == 80002) {
                        final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(WithdrawActivity.this);
                        appealMsgDialog.setTitle("温馨提示");
                        appealMsgDialog.setContent("请完善收款账号信息。");
                        appealMsgDialog.setLeftTitle("取消");
                        appealMsgDialog.setRightTitle("确定");
                        // The listener given to setOnCloseListener opens the bind screen filled
                        // with the cached account fields. The listener given to
                        // setOnSubmitListtener only closes the dialog.
                        appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WithdrawActivity.this, BindBankCardActivity.class);

                                // Extras p1 to p13 carry the cached account fields so the bind
                                // screen opens with them filled in. p3 and p6 both carry the card
                                // number.
                                if (withdraDateilsModel != null) {
                                    intent.putExtra("p1", withdraDateilsModel.getData().getBankUserName());
                                    intent.putExtra("p2", withdraDateilsModel.getData().getBankDeposit());
                                    intent.putExtra("p3", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p4", withdraDateilsModel.getData().getIdentityNumber());
                                    intent.putExtra("p5", withdraDateilsModel.getData().getBankPhone());
                                    intent.putExtra("p6", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p7", withdraDateilsModel.getData().getBankName());
                                    intent.putExtra("p8", withdraDateilsModel.getData().getProvinceCode());
                                    intent.putExtra("p9", withdraDateilsModel.getData().getProvinceName());
                                    intent.putExtra("p10", withdraDateilsModel.getData().getCityCode());
                                    intent.putExtra("p11", withdraDateilsModel.getData().getCityName());
                                    intent.putExtra("p12", withdraDateilsModel.getData().getAlipayName());
                                    intent.putExtra("p13", withdraDateilsModel.getData().getAlipayUsername());
                                }
                                // Request code 12 makes onActivityResult run getData when the bind
                                // screen returns, so any edited account details are loaded again.
                                startActivityForResult(intent, 12);
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.show();
                    } else {
                        // Any other code shows the server's own message as a long toast. A null
                        // body shows nothing, although the reload above still runs.
                        ToastTools.showLong(WithdrawActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                // The progress indicator is hidden and a retry toast is shown. getData is not
                // called here, so the balances stay as they were.
                t.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(WithdrawActivity.this, "请求失败，稍后重试");
            }
        });
    }

    /**
     * These three views are set in initView. They are read by initClick and by getData's
     * callbacks.
     */
    SwipeRefreshLayout swipe_refresh;
    TextView tv_tixian;
    TextView tv_tixian2;

    private void initView() {
        tv_tixian = findViewById(R.id.tv_tixian);
        tv_tixian2 = findViewById(R.id.tv_tixian2);
        swipe_refresh = findViewById(R.id.swipe_refresh);
    }

    /**
     * Wires every control on the screen. It has to run after initView, because its first two
     * listeners are set on fields that initView fills.
     */
    public void initClick() {
        // A pull reloads both the details and the statistics. Only getData's callbacks end the
        // spinner.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                getOrderStatisticsData();
            }
        });
        // These three rows only open other screens, with startActivity, so returning from them
        // does not trigger a reload here.
        findViewById(R.id.rv_group_con).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, GroupCommissionActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.rv_group_con2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, PrincipalCommissionActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.rv_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, CommissionRecordActivity.class);
                startActivity(intent);
            }
        });

        // Opens the bind screen for editing. It passes the cached fields when the model exists and
        // an intent with no extras before the first load. The result comes back with code 12 and
        // triggers a reload.
        findViewById(R.id.rv_wechat_con2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, BindBankCardActivity.class);
                if (withdraDateilsModel != null) {
                    intent.putExtra("p1", withdraDateilsModel.getData().getBankUserName());
                    intent.putExtra("p2", withdraDateilsModel.getData().getBankDeposit());
                    intent.putExtra("p3", withdraDateilsModel.getData().getBankCard());
                    intent.putExtra("p4", withdraDateilsModel.getData().getIdentityNumber());
                    intent.putExtra("p5", withdraDateilsModel.getData().getBankPhone());
                    intent.putExtra("p6", withdraDateilsModel.getData().getBankCard());
                    intent.putExtra("p7", withdraDateilsModel.getData().getBankName());
                    intent.putExtra("p8", withdraDateilsModel.getData().getProvinceCode());
                    intent.putExtra("p9", withdraDateilsModel.getData().getProvinceName());
                    intent.putExtra("p10", withdraDateilsModel.getData().getCityCode());
                    intent.putExtra("p11", withdraDateilsModel.getData().getCityName());
                    intent.putExtra("p12", withdraDateilsModel.getData().getAlipayName());
                    intent.putExtra("p13", withdraDateilsModel.getData().getAlipayUsername());
                }
                startActivityForResult(intent, 12);
            }
        });
        // Withdraws the principal balance. Nothing happens until a details response has been
        // cached. The checks run in order: an Alipay username, then both bank card and bank name,
        // then a non-zero amount. Only if all pass is the confirmation dialog shown.
        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdraDateilsModel != null && withdraDateilsModel.getData() != null) {
                    // An empty Alipay username always stops the flow with the account prompt, even
                    // when the bank fields are filled. The return keeps the bank check below from
                    // running.
                    if (TextUtils.isEmpty(withdraDateilsModel.getData().getAlipayUsername())) {
                        final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(WithdrawActivity.this);
                        appealMsgDialog.setTitle("温馨提示");
                        appealMsgDialog.setContent("请完善收款账号信息。");
                        appealMsgDialog.setLeftTitle("取消");
                        appealMsgDialog.setRightTitle("确定");
                        appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WithdrawActivity.this, BindBankCardActivity.class);

                                if (withdraDateilsModel != null) {
                                    intent.putExtra("p1", withdraDateilsModel.getData().getBankUserName());
                                    intent.putExtra("p2", withdraDateilsModel.getData().getBankDeposit());
                                    intent.putExtra("p3", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p4", withdraDateilsModel.getData().getIdentityNumber());
                                    intent.putExtra("p5", withdraDateilsModel.getData().getBankPhone());
                                    intent.putExtra("p6", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p7", withdraDateilsModel.getData().getBankName());
                                    intent.putExtra("p8", withdraDateilsModel.getData().getProvinceCode());
                                    intent.putExtra("p9", withdraDateilsModel.getData().getProvinceName());
                                    intent.putExtra("p10", withdraDateilsModel.getData().getCityCode());
                                    intent.putExtra("p11", withdraDateilsModel.getData().getCityName());
                                    intent.putExtra("p12", withdraDateilsModel.getData().getAlipayName());
                                    intent.putExtra("p13", withdraDateilsModel.getData().getAlipayUsername());
                                }
                                startActivityForResult(intent, 12);
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.show();
                        return;
                    }
                    // Both card number and bank name must be non-empty. If either is missing, the
                    // else branch shows the same account prompt.
                    if (!TextUtils.isEmpty(withdraDateilsModel.getData().getBankCard()) &&
                            !TextUtils.isEmpty(withdraDateilsModel.getData().getBankName())) {
                        // The amount shown and checked is the principal balance as read by
                        // AppUtils.parseFloat. It is final so the dialog listener could read it.
                        // Only an exact zero is rejected; there is no minimum.
                        final float price = AppUtils.parseFloat(withdraDateilsModel.getData().getPrincipalBalance());
                        if (price == 0) {
                            ToastTools.showLong(WithdrawActivity.this, "可提现金额不能为0");
                            return;
                        }

                        // The text depends on getFirstWithdraw and the amount. When it is 2, a
                        // plain question is used. Otherwise the amount picks the text: 500 or less
                        // warns of a 1 元 fee, above 500 and below 1500 is plain, and 1500 or more
                        // says a 1 元 reward follows. Example: 500.0 gets the fee text, 500.5 the
                        // plain text, 1500.0 the reward text. The float prints in Java form, so
                        // 100 shows as ¥100.0.
                        String info = "";
                        if (withdraDateilsModel.getData().getFirstWithdraw() == 2) {
                            info = "当前余额¥" + price + "元，是否提现到持卡人姓名【" + withdraDateilsModel.getData().getBankUserName() + "】的【" + withdraDateilsModel.getData().getBankDeposit() + "】银行卡或【" + withdraDateilsModel.getData().getAlipayName() + "】的【" + withdraDateilsModel.getData().getAlipayUsername() + "】支付宝中？";
                        } else {
                            // The three ranges do not overlap and together cover every value, so
                            // exactly one of them replaces the empty default.
                            if (price <= 500) {
                                info = "当前余额¥" + price + "元，小于等于500元，平台将收取1元手续费，是否提现到持卡人姓名【" + withdraDateilsModel.getData().getBankUserName() + "】的【" + withdraDateilsModel.getData().getBankDeposit() + "】银行卡或【" + withdraDateilsModel.getData().getAlipayName() + "】的【" + withdraDateilsModel.getData().getAlipayUsername() + "】支付宝中？";
                            }

                            if (price < 1500 && price > 500) {
                                info = "当前余额¥" + price + "元，是否提现到持卡人姓名【" + withdraDateilsModel.getData().getBankUserName() + "】的【" + withdraDateilsModel.getData().getBankDeposit() + "】银行卡或【" + withdraDateilsModel.getData().getAlipayName() + "】的【" + withdraDateilsModel.getData().getAlipayUsername() + "】支付宝中？";
                            }

                            if (price >= 1500) {
                                info = "当前余额¥" + price + "元,已达到1500元，提现成功后将获取1元奖励，是否提现到持卡人姓名【" + withdraDateilsModel.getData().getBankUserName() + "】的【" + withdraDateilsModel.getData().getBankDeposit() + "】银行卡或【" + withdraDateilsModel.getData().getAlipayName() + "】的【" + withdraDateilsModel.getData().getAlipayUsername() + "】支付宝中？";
                            }
                        }
                        // The confirm dialog repeats the amount, the card holder, the bank and the
                        // Alipay name and account, so the user can check where the money goes.
                        final WithdrawDialog mdialog = new WithdrawDialog(WithdrawActivity.this);
                        mdialog.tvTitle.setText("提现");
                        mdialog.setTv(info);
                        mdialog.setOnExitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps that XClickUtil.isFastDoubleClick reports for this view
                                // within 1400 are ignored, so a double tap does not send two
                                // withdraw requests. The dialog closes only after the request has
                                // been sent.
                                if (!XClickUtil.isFastDoubleClick(v, 1400)) {
                                    appWithdraw(2);
                                    if (mdialog.isShowing()) {
                                        mdialog.dismiss();
                                    }
                                }
                            }
                        });

                        // Cancel only closes the dialog, and no request is made.
                        mdialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mdialog != null && mdialog.isShowing()) {
                                    mdialog.dismiss();
                                }
                            }
                        });
                        // Showing a dialog for an activity that is finishing would fail, so the
                        // dialog is skipped in that state.
                        if (!WithdrawActivity.this.isFinishing()) {
                            mdialog.show();
                        }
                    } else {
                        // Reached when the Alipay username is present but the card number or bank
                        // name is empty. It is the same prompt and the same bind-screen route as
                        // above.
                        final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(WithdrawActivity.this);
                        appealMsgDialog.setTitle("温馨提示");
                        appealMsgDialog.setContent("请完善收款账号信息。");
                        appealMsgDialog.setLeftTitle("取消");
                        appealMsgDialog.setRightTitle("确定");
                        appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WithdrawActivity.this, BindBankCardActivity.class);

                                if (withdraDateilsModel != null) {
                                    intent.putExtra("p1", withdraDateilsModel.getData().getBankUserName());
                                    intent.putExtra("p2", withdraDateilsModel.getData().getBankDeposit());
                                    intent.putExtra("p3", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p4", withdraDateilsModel.getData().getIdentityNumber());
                                    intent.putExtra("p5", withdraDateilsModel.getData().getBankPhone());
                                    intent.putExtra("p6", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p7", withdraDateilsModel.getData().getBankName());
                                    intent.putExtra("p8", withdraDateilsModel.getData().getProvinceCode());
                                    intent.putExtra("p9", withdraDateilsModel.getData().getProvinceName());
                                    intent.putExtra("p10", withdraDateilsModel.getData().getCityCode());
                                    intent.putExtra("p11", withdraDateilsModel.getData().getCityName());
                                    intent.putExtra("p12", withdraDateilsModel.getData().getAlipayName());
                                    intent.putExtra("p13", withdraDateilsModel.getData().getAlipayUsername());
                                }
                                startActivityForResult(intent, 12);
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.show();
                    }
                }
            }
        });


        // Withdraws the commission balance. The account checks are the same as for the principal
        // button. It adds a 10 元 minimum, shows one fixed confirmation text and sends type 3.
        tv_tixian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdraDateilsModel != null && withdraDateilsModel.getData() != null) {
                    // As with the principal button, a missing Alipay username ends the flow with
                    // the account prompt before the bank fields are checked.
                    if (TextUtils.isEmpty(withdraDateilsModel.getData().getAlipayUsername())) {
                        final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(WithdrawActivity.this);
                        appealMsgDialog.setTitle("温馨提示");
                        appealMsgDialog.setContent("请完善收款账号信息。");
                        appealMsgDialog.setLeftTitle("取消");
                        appealMsgDialog.setRightTitle("确定");
                        appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WithdrawActivity.this, BindBankCardActivity.class);

                                if (withdraDateilsModel != null) {
                                    intent.putExtra("p1", withdraDateilsModel.getData().getBankUserName());
                                    intent.putExtra("p2", withdraDateilsModel.getData().getBankDeposit());
                                    intent.putExtra("p3", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p4", withdraDateilsModel.getData().getIdentityNumber());
                                    intent.putExtra("p5", withdraDateilsModel.getData().getBankPhone());
                                    intent.putExtra("p6", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p7", withdraDateilsModel.getData().getBankName());
                                    intent.putExtra("p8", withdraDateilsModel.getData().getProvinceCode());
                                    intent.putExtra("p9", withdraDateilsModel.getData().getProvinceName());
                                    intent.putExtra("p10", withdraDateilsModel.getData().getCityCode());
                                    intent.putExtra("p11", withdraDateilsModel.getData().getCityName());
                                    intent.putExtra("p12", withdraDateilsModel.getData().getAlipayName());
                                    intent.putExtra("p13", withdraDateilsModel.getData().getAlipayUsername());
                                }
                                startActivityForResult(intent, 12);
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.show();
                        return;
                    }

                    if (!TextUtils.isEmpty(withdraDateilsModel.getData().getBankCard()) &&
                            !TextUtils.isEmpty(withdraDateilsModel.getData().getBankName())) {
                        // The amount is the parsed commission balance. It is not final, because no
                        // listener reads it.
                        float price = AppUtils.parseFloat(withdraDateilsModel.getData().getCommissionBalance());

                        // Zero gets its own message before the minimum check. Without it, zero
                        // would fall into the under-10 message below.
                        if (price == 0) {
                            ToastTools.showLong(WithdrawActivity.this, "可提现金额不能为0");
                            return;
                        }
                        // Any amount below 10 is refused with a toast. Example: 9.99 is blocked
                        // and 10.0 goes on. A negative value would also stop here.
                        if (price < 10) {
                            ToastTools.showLong(WithdrawActivity.this, "当前余额不足10元");
                            return;
                        }
                        // Unlike the principal flow, there are no fee or reward tiers. The text
                        // only restates the amount and the payout accounts.
                        String info = "当前余额¥" + price + "元，是否提现到持卡人姓名【" + withdraDateilsModel.getData().getBankUserName() + "】的【" + withdraDateilsModel.getData().getBankDeposit() + "】银行卡或【" + withdraDateilsModel.getData().getAlipayName() + "】的【" + withdraDateilsModel.getData().getAlipayUsername() + "】支付宝中？";

                        final WithdrawDialog mdialog = new WithdrawDialog(WithdrawActivity.this);
                        mdialog.tvTitle.setText("提现");
                        mdialog.setTv(info);
                        mdialog.setOnExitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same 1400 tap guard as the principal dialog. Type 3 makes
                                // appWithdraw send the commission balance.
                                if (!XClickUtil.isFastDoubleClick(v, 1400)) {
                                    appWithdraw(3);
                                    if (mdialog.isShowing()) {
                                        mdialog.dismiss();
                                    }
                                }
                            }
                        });

                        mdialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mdialog != null && mdialog.isShowing()) {
                                    mdialog.dismiss();
                                }
                            }
                        });
                        // The same isFinishing check keeps the dialog from opening on a closing
                        // activity.
                        if (!WithdrawActivity.this.isFinishing()) {
                            mdialog.show();
                        }
                    } else {
                        // Shown when the card number or bank name is missing. Confirming opens the
                        // bind screen with request code 12, like every other route to it.
                        final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(WithdrawActivity.this);
                        appealMsgDialog.setTitle("温馨提示");
                        appealMsgDialog.setContent("请完善收款账号信息。");
                        appealMsgDialog.setLeftTitle("取消");
                        appealMsgDialog.setRightTitle("确定");
                        appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WithdrawActivity.this, BindBankCardActivity.class);

                                if (withdraDateilsModel != null) {
                                    intent.putExtra("p1", withdraDateilsModel.getData().getBankUserName());
                                    intent.putExtra("p2", withdraDateilsModel.getData().getBankDeposit());
                                    intent.putExtra("p3", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p4", withdraDateilsModel.getData().getIdentityNumber());
                                    intent.putExtra("p5", withdraDateilsModel.getData().getBankPhone());
                                    intent.putExtra("p6", withdraDateilsModel.getData().getBankCard());
                                    intent.putExtra("p7", withdraDateilsModel.getData().getBankName());
                                    intent.putExtra("p8", withdraDateilsModel.getData().getProvinceCode());
                                    intent.putExtra("p9", withdraDateilsModel.getData().getProvinceName());
                                    intent.putExtra("p10", withdraDateilsModel.getData().getCityCode());
                                    intent.putExtra("p11", withdraDateilsModel.getData().getCityName());
                                    intent.putExtra("p12", withdraDateilsModel.getData().getAlipayName());
                                    intent.putExtra("p13", withdraDateilsModel.getData().getAlipayUsername());
                                }
                                startActivityForResult(intent, 12);
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appealMsgDialog.dismiss();
                            }
                        });
                        appealMsgDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Every result, whatever its request code or result code, reloads the details. The statistics
     * are not reloaded here. That way a cancelled visit to the bind screen still reloads the
     * account data the withdraw checks depend on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getData();
    }
}
