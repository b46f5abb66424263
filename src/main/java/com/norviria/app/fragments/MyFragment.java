/*
 * Builds the account tab of the main screen: it shows the user's name, avatar, invite code, four
 * level labels with a progress bar and an experience value, and sends taps on its entries to other
 * screens. Four separate asynchronous requests feed it: user info, VIP statistics, the group list,
 * and a flag that decides whether the gift section is visible. Each request writes straight into
 * the bound views when it answers. onCreateView starts the user, VIP and flag requests. onResume
 * reloads the token, fetches the group titles (which then asks for VIP data again) and may start
 * the pull-to-refresh. Opening the order list first asks the server whether a Taobao account is
 * bound, and runs the AlibcLogin flow and a bind request when it is not.
 */
package com.norviria.app.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.CaiNiaoApplication;
import com.norviria.app.MainActivity;
import com.norviria.app.R;
import com.norviria.app.activity.FeedBackActivity;
import com.norviria.app.activity.InComeActivity;
import com.norviria.app.activity.MyMarketActivity;
import com.norviria.app.activity.MyVipActivity;
import com.norviria.app.activity.NewClassActivity;
import com.norviria.app.activity.NewsActivity;
import com.norviria.app.activity.SetActivity;
import com.norviria.app.activity.TeamInComeActivity;
import com.norviria.app.activity.TeamIncomeNewActivity;
import com.norviria.app.base.BaseLazyFragment;
import com.norviria.app.bean.GroupListBean;
import com.norviria.app.bean.UserBalanceRecordBean;
import com.norviria.app.bean.UserBean;
import com.norviria.app.bean.UserInfoBean;
import com.norviria.app.common.ACache;
import com.norviria.app.common.CommonUtils;
import com.norviria.app.common.LogUtils;
import com.norviria.app.common.SPUtils;
import com.norviria.app.common.T;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.https.onOKJsonHttpResponseHandler;
import com.norviria.app.liwushuo.commission.WithdrawActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.BaseResponse;
import com.norviria.app.liwushuo.order.MyOrderActivity;
import com.norviria.app.liwushuo.user.UsersInviteActivity;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.KeyFlag;
import com.norviria.app.login.WelActivity;
import com.norviria.app.my.CollectionActivity;
import com.norviria.app.my.MyInformationActivity;
import com.norviria.app.my.MyMessageActivity;
import com.norviria.app.utils.BroadcastContants;
import com.norviria.app.utils.BroadcastManager;
import com.norviria.app.utils.FixedHeadScrollView;
import com.norviria.app.widget.CircleImageView;
import com.norviria.app.widget.TimeAxisProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFragment extends BaseLazyFragment implements FixedHeadScrollView.FixedHeadScrollViewListener {
    public static final String TAG = "MyFragment";
    private boolean isPrepared;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.tp_pro)
    TimeAxisProgressBarView tp_pro;
    @BindView(R.id.txt_market_income)
    TextView txtMarketIncome;
    @BindView(R.id.txt_code)
    TextView txtCode;

    private ACache mAcache;
    /**
     * Starts empty and is refilled from saved preferences on every onResume; getUserMsg copies
     * whatever value it holds when its response arrives into the UserBean it builds.
     */
    String token="";
    /**
     * Holds the last successfully parsed user info; an empty "data" field in a later response
     * leaves it unchanged, so the screen is redrawn from the previous value.
     */
    private UserInfoBean userBean;
    private UserBalanceRecordBean recordBean;

/**
 * Set once in init() and used only by whetherBindingTaobao to show the AlibcLogin prompt, so
 * init() must run before any order tap can reach it.
 */
private AlibcLogin alibcLogin;

    /**
     * Keeps the inflated root so the getIsLws callback can look up the gift views by id after
     * onCreateView has returned.
     */
    private View view;
    /**
     * Views are bound before the requests start, because the callbacks write into the bound
     * fields. The three requests run in parallel and can finish in any order. getIsLws runs only
     * here; pull-to-refresh does not repeat it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        init();
        addListener();
        getUserMsg();
        getVipData();
        getIsLws();
        return view;
    }
    private void init(){
        alibcLogin=AlibcLogin.getInstance();

    }

    /**
     * Asks the server for the "lywCtr" value, saves it under KeyFlag.IS_SHOW_CPS, and uses it to
     * toggle the gift icon and its rounded container. It uses a private Retrofit and OkHttp client
     * rather than HttpUtils, so the token header is added by the interceptor below.
     */
    private void getIsLws() {

        // The pool keeps at most five idle connections and drops each one after it has been idle
        // for one second, so this short-lived client does not hold sockets open.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        // Every request made through this client carries the MLMPAPPTOKEN header,
                        // and the token is read from AppUtils at the moment the request is sent.
                        Request.Builder requestBuilder = original.newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(getActivity()));

                        Request request = requestBuilder.build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.mall-app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();


        ApiService.selectBizData apiService=retrofit.create(ApiService.selectBizData.class);
        Call<BaseResponse> call = apiService.get("lywCtr");
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                // A null body, for example on a non-2xx status, leaves both the saved flag and the
                // layout's own visibility untouched.
                if(response.body() != null) {
                    // The value is saved first and then read back for the comparison. Exactly "0"
                    // hides both views; any other string, including "0.0" from a numeric field,
                    // shows them.
                    SPUtils.saveStringData(getActivity(), KeyFlag.IS_SHOW_CPS,response.body().getData().toString());
                    if (SPUtils.getStringData(getActivity(), KeyFlag.IS_SHOW_CPS,"").equals("0")){
                        view.findViewById(R.id.iv_lws).setVisibility(View.GONE);
                        view.findViewById(R.id.roundl_lws).setVisibility(View.GONE);
                    }else{
                        view.findViewById(R.id.iv_lws).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.roundl_lws).setVisibility(View.VISIBLE);
                    }

                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Load-more is disabled, so pull-to-refresh is the only gesture. It repeats the user and VIP
     * requests. Only getVipData's onFinish ends the refresh animation, so the indicator stops when
     * the VIP call completes, whatever state the user call is in.
     */
    private void addListener() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getUserMsg();
                getVipData();
            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
    }

    /**
     * The superclass handles the broadcast first. This fragment reacts only to sendUserMessage, by
     * reloading the user info.
     */
    @Override
    protected void ReceiverBroadCastMessage(String broadcastKey, String key, Serializable value, Intent intent) {
        super.ReceiverBroadCastMessage(broadcastKey, key, value, intent);
        if (BroadcastContants.sendUserMessage.equals(broadcastKey)) {
            getUserMsg();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the BroadcastManager entry for sendUserMessage, the same key handled in
        // ReceiverBroadCastMessage.
        BroadcastManager.getInstance(getActivity()).destroy(BroadcastContants.sendUserMessage);
    }

    @Override
    public void sendDistanceY(int distanceY) {

    }


    /**
     * One handler serves all 24 bound ids, and each one has its own case. The parameter shadows
     * the root-view field, so inside this method "view" is the tapped widget.
     */
    @OnClick({R.id.ll_info,R.id.ll_collect,R.id.ll_mes, R.id.ll_wt, R.id.ll_fk, R.id.ll_kf, R.id.ll_hz, R.id.ll_about, R.id.txt_sy, R.id.ll_vip,R.id.txt_market, R.id.txt_tj, R.id.txt_dd, R.id.txt_market_income, R.id.txt_set,R.id.ll_myvip, R.id.iv_lws, R.id.tv_lws, R.id.ll_xy,R.id.ll_xy2, R.id.btn_copy,R.id.tv_lws_tx,R.id.tv_lws_order,R.id.tv_lws_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect://收藏
                openActivity(CollectionActivity.class);
                break;
            case R.id.ll_mes:
                openActivity(TeamInComeActivity.class);
                break;
            case R.id.ll_info://基本资料
                openActivity(MyInformationActivity.class);
                break;
            case R.id.ll_wt://遇到问题
                openActivity(MyMessageActivity.class);
                break;
            case R.id.ll_fk://意见反馈
                // Feedback and business cooperation open the same FeedBackActivity and are told
                // apart only by the "type" extra: 1 here, 2 for ll_hz below.
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_hz:
                //商务合作
                intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_kf:
                //联系客服
                AppUtils.startMqActivity(getActivity(), AppUtils.getuUserPhone(getActivity()));
                break;
            case R.id.ll_about:
                // NewsActivity is opened with a server article id and a screen title; the user
                // agreement and privacy terms below use the same call with other ids.
                NewsActivity.actionStart(context, "27", "关于我们");
                break;
            case R.id.txt_sy:
                openActivity(InComeActivity.class);
                break;
            case R.id.ll_vip:
                openActivity(NewClassActivity.class);
                break;
            case R.id.txt_market:
                openActivity(MyMarketActivity.class);
                break;
            case R.id.txt_tj:
                startActivity(new Intent(getActivity(), UsersInviteActivity.class));
                break;
            case R.id.txt_dd:
                //我的订单
                whetherBindingTaobao();
                break;
            case R.id.txt_market_income://市场总收益
                openActivity(TeamIncomeNewActivity.class);
                break;
            case R.id.ll_myvip:
                openActivity(MyVipActivity.class);
                break;
            case R.id.txt_set:
                openActivity(SetActivity.class);
                break;
            case R.id.tv_lws:
            // The label and the icon do the same thing. The cast requires the host activity to be
            // MainActivity, otherwise a ClassCastException is thrown.
            case R.id.iv_lws:
                ((MainActivity)getActivity()).startLws();
                break;
            case R.id.ll_xy:
                NewsActivity.actionStart(context, "34", "用户协议");
                break;
            case R.id.ll_xy2:
                NewsActivity.actionStart(context, "35", "隐私条款");
                break;
            case R.id.btn_copy:
                //复制
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed invite code. txtCode is filled by getUserMsg, so a tap before
                // that response arrives copies whatever text the layout started with.
                cm.setText(txtCode.getText().toString().trim());
                T.showShort(context, "复制成功，快去邀请好友吧");
                break;
            case R.id.tv_lws_hint:
                //礼物说帮助
                AppUtils.toNomalH5Activity(getActivity(), "http://api.gift-app.example/Public/h5/help.html", "如何领取礼品", 11);
                break;
            case R.id.tv_lws_order:
                //礼物说订单
                openActivity(MyOrderActivity.class);
                break;
            case R.id.tv_lws_tx:
                //礼物说提现
                openActivity(WithdrawActivity.class);
                break;
        }
    }

    /**
     * Posts the saved token and branches on the reply. A code of "105" opens WelActivity. An
     * is_binding of "N" starts the AlibcLogin prompt and then bindingTaobao. Any other reply opens
     * the Taobao order list. The loading dialog is shown before the call is queued and closed in
     * both the failure and the response paths. The OkHttp callbacks run on a background thread.
     */
    private void whetherBindingTaobao() {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.getStringData(context, "token", ""))
                .build();
        Request request = new Request.Builder()
                .url("https://api.mall-app.example/app.php?c=User&a=whetherBindingTaobao")
                .post(requestBody)
                .build();
        okhttp3.Call call = okHttpClient.newCall(request);
        showLoadingDialog("检测绑定淘宝");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                closeLoadingDialog();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // string() reads and consumes the body, so it is called once and the result is
                // reused.
                String message = response.body().string();
                closeLoadingDialog();
                try {
                    JSONObject json = new JSONObject(message);
                    // getString turns a numeric code into text, so both 105 and "105" match below.
                    // A missing "code" throws JSONException, which is caught and shown as a retry
                    // toast.
                    String code = json.getString("code");
                    if("105".equals(code)){
                        openActivity(WelActivity.class);
                        return;
                    } else {
                        JSONObject data = json.getJSONObject("data");
                        // optString returns "" when the key is missing, so a reply without
                        // is_binding counts as bound and opens the order list.
                        String is_binding = data.optString("is_binding");
                        if("N".equals(is_binding)){
                            //跳转去添加淘宝
                            alibcLogin.showLogin(new AlibcLoginCallback() {
                                @Override
                                public void onSuccess(int resultCode, String result, String userId) {
                                    // The id comes from the current AlibcLogin session, not from
                                    // the userId parameter of this callback.
                                    String openId= AlibcLogin.getInstance().getSession().userid;
                                    // 取淘宝userid的后6位，重新排列后作为绑定id
                                    int idLen = openId.length();
                                    // Ids of six characters or fewer fall through: nothing is
                                    // bound and no message is shown.
                                    if (idLen>6){
                                        openId = openId.substring(idLen-6,idLen);
                                        String[] ids = openId.split("");
                                        // Takes the split elements at indexes 0, 1, 4, 5, 2, 3.
                                        // With one character per element, a tail of "123456"
                                        // becomes "125634", which is sent as tb_uid.
                                        String bindingId = ids[0] + ids[1] + ids[4] + ids[5] + ids[2] + ids[3];
                                        bindingTaobao(bindingId);
                                    }
                                }
                                @Override
                                public void onFailure(int i, String s) {
                                    // A refused or failed authorisation is logged, and a toast is
                                    // posted to the UI thread because this callback may not run on
                                    // it.
                                    Log.i("FanliActivity", "淘宝授权登录失败信息=" + s);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "请您进行淘宝授权后再进行操作", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            });
                        } else {
                            openActivity(com.norviria.app.my.MyOrderActivity.class);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The fragment may already be detached when the reply arrives; without this
                    // check getActivity() would return null and the toast post would throw.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("请求失败，稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the token and the derived tb_uid. Code "0" opens the Taobao order list and shows a
     * success toast. Any other code, or a network failure, shows a failure toast. A reply that is
     * not valid JSON is only logged, with no message to the user.
     */
    private void bindingTaobao(String tb_uid){
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.getStringData(context, "token", ""))
                .add("tb_uid", tb_uid)
                .build();
        Request request = new Request.Builder()
                .url("https://api.mall-app.example/app.php?c=User&a=bindingTaobao")
                .post(requestBody)
                .build();
        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "绑定淘宝账号失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String message = response.body().string();
                // Once the page is gone there is nothing to show the result on.
                if (getActivity() == null) return;
                try {
                    JSONObject messageObj = new JSONObject(message);
                    String code = messageObj.getString("code");
                    if("0".equals(code)){
                        //绑定成功
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(com.norviria.app.my.MyOrderActivity.class);
                                Toast.makeText(getActivity(), "绑定淘宝账号成功", Toast.LENGTH_LONG).show();

                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "绑定淘宝账号失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the current user's profile and redraws the header from it. It returns immediately
     * with a toast when there is no network. This callback does not end the pull-to-refresh;
     * getVipData does that.
     */
    private void getUserMsg() {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        RequestParams params = new RequestParams();
        String url = "https://api.mall-app.example/app.php?c=User&a=getUserMsg";
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.e(TAG, "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optInt gives 0 when "code" is absent, so such a reply takes the success
                    // branch.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    String data = jsonObject.optString("data");
                    if (code == 0) {
                        // The parsed bean is also published application-wide, and the invite-code
                        // lines below read it back from there.
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            userBean = gson.fromJson(data.trim(), UserInfoBean.class);
                            CaiNiaoApplication.setUserInfoBean(userBean);
                        }
                        // 更新界面相关操作
                        if (userBean != null) {
                            // Rebuilds the application-wide UserBean from the new profile and the
                            // token loaded in onResume.
                            UserBean userT = new UserBean(userBean.user_detail.user_id, userBean.user_msg.group_id, token, userBean.user_detail.avatar, userBean.user_detail.nickname, userBean.user_msg.is_forever);
                            CaiNiaoApplication.setUserBean(userT);
                            SPUtils.saveStringData(context, "phone", userBean.user_msg.phone);
                            if (userBean.user_detail != null) {
                                if (!TextUtils.isEmpty(userBean.user_detail.nickname)) {
                                    // 昵称过长时截断显示
                                    if(userBean.user_detail.nickname.length()>3){
                                        String tepm=userBean.user_detail.nickname.substring(0,2)+"...";
                                        tv_username.setText(tepm + "("+userBean.user_msg.phone+")");
                                    }else{
                                        tv_username.setText(userBean.user_detail.nickname+"("+userBean.user_msg.phone+")");
                                    }
                                } else {
                                    tv_username.setText(userBean.user_msg.phone);
                                }
                                // The invite code is both saved to preferences under
                                // INVITE_CODE_KEY and shown in txtCode, which is what the copy
                                // button reads.
                                SPUtils.saveStringData(getActivity(), KeyFlag.INVITE_CODE_KEY, CaiNiaoApplication.getUserInfoBean().user_msg.auth_code);
                                txtCode.setText(CaiNiaoApplication.getUserInfoBean().user_msg.auth_code);
                                Glide.with(context)
                                        .load(userBean.user_detail.avatar).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(civ_head);
                                // The avatar URL and group id are also stored in ACache, each only
                                // when it is non-null.
                                mAcache = ACache.get(getActivity());
                                if (userBean != null) {
                                    if (userBean.user_detail != null && userBean.user_detail.avatar != null) {
                                        mAcache.put("avatar", userBean.user_detail.avatar);
                                    }
                                    if (userBean.user_msg != null && userBean.user_msg.group_id != null) {
                                        mAcache.put("group_id", userBean.user_msg.group_id);
                                        // The group id picks which of the four level labels is
                                        // drawn in col_333 while the rest use col_E38: "2" picks
                                        // the second, "3" the third, "4" the fourth, and any other
                                        // value the first. It also sets the progress bar, and
                                        // shows the market-income entry only for "3" and "4".
                                        if ("3".equals(userBean.user_msg.group_id)) {
                                            txtMarketIncome.setVisibility(View.VISIBLE);
                                            txtOne.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtTwo.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtThree.setTextColor(context.getResources().getColor(R.color.col_333));
                                            txtFour.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            tp_pro.setProgress(30);
                                        } else if ("4".equals(userBean.user_msg.group_id)) {
                                            txtMarketIncome.setVisibility(View.VISIBLE);
                                            txtOne.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtTwo.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtThree.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtFour.setTextColor(context.getResources().getColor(R.color.col_333));
                                            tp_pro.setProgress(500);
                                        }else if("2".equals(userBean.user_msg.group_id)){
                                            txtMarketIncome.setVisibility(View.GONE);
                                            txtOne.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtTwo.setTextColor(context.getResources().getColor(R.color.col_333));
                                            txtThree.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtFour.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            tp_pro.setProgress(20);
                                        }else {
                                            tp_pro.setProgress(0);
                                            txtMarketIncome.setVisibility(View.GONE);
                                            txtOne.setTextColor(context.getResources().getColor(R.color.col_333));
                                            txtTwo.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtThree.setTextColor(context.getResources().getColor(R.color.col_E38));
                                            txtFour.setTextColor(context.getResources().getColor(R.color.col_E38));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // For a non-zero code the server's "msg" is shown as a toast and the
                        // header stays as it was.
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the VIP statistics and shows the "exp" value of "data" in txtGrade. There is no
     * network check here; a failure is simply ignored. It is called from onCreateView, from
     * pull-to-refresh and after every successful group list.
     */
    private void getVipData() {
        String url = "https://api.mall-app.example/app.php?c=UserBalanceRecord&a=statistics2";
        RequestParams params = new RequestParams();
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refresh indicator is always
                // stopped here, even when the reply cannot be parsed.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        // getJSONObject and getString throw when "data" or "exp" is missing; the
                        // catch below only logs, so the old grade text stays.
                        JSONObject dataObj=jsonObject.getJSONObject("data");
                        String content=dataObj.getString("exp");
                        txtGrade.setText(content);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Loads the group titles into the four level labels in list order. With fewer than four items,
     * the remaining labels keep their text; items past the fourth are ignored. It runs only from
     * onResume.
     */
    private void getGroupList() {
        RequestParams params = new RequestParams();
        HttpUtils.post("https://api.mall-app.example/app.php?c=UserGroup&a=getGroupList", params, new onOKJsonHttpResponseHandler<GroupListBean>(
                new TypeToken<com.norviria.app.bean.Response<GroupListBean>>() {
                }
        ) {

            @Override
            public void onSuccess(int statusCode, com.norviria.app.bean.Response<GroupListBean> response) {
                if (response.isSuccess()) {
                    List<GroupListBean.Item> list = response.getData().list;
                    for (int i = 0; i < list.size(); i++) {
                        switch (i) {
                            case 0:
                                txtOne.setText(list.get(i).title);
                                break;
                            case 1:
                                txtTwo.setText(list.get(i).title);
                                break;
                            case 2:
                                txtThree.setText(list.get(i).title);
                                break;
                            case 3:
                                txtFour.setText(list.get(i).title);
                                break;
                        }
                    }
                    // VIP data is requested again after the labels are filled, so every resume
                    // ends with a fresh experience value as well.
                    getVipData();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * Each resume fetches the group list and reloads the token. The "is" preference defaults to
     * "1", so when it is missing or "1" an automatic refresh runs, and the value is then saved as
     * "0". Later resumes skip the refresh for as long as it stays "0".
     */
    @Override
    public void onResume() {
        super.onResume();
        getGroupList();
        token = SPUtils.getStringData(context, "token", "");
        String is = SPUtils.getStringData(context, "is", "1");
        if ("1".equals(is)) {
            // autoRefresh fires the OnRefreshListener set in addListener, which starts the user
            // and VIP requests.
            refreshLayout.autoRefresh();
            SPUtils.saveStringData(context, "is", "0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyload() {

    }
}
