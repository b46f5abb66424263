/*
 * Binds each order-list row: it maps the numeric orderType to a status label, resets the recycled
 * row's optional views, then fills them per orderType, starting a countdown on the hint view for
 * orders with a future deadline. Tapping the delete button opens a confirmation dialog that calls
 * deleteOrder, which removes the row when the server answers with code 10000. After binding, the
 * hint view's text is compared against fixed phrases. On a match the adapter reports the order
 * once through updateOrderStatus or updateOrderCommission and sets the item's isWhetherToReport
 * flag. The three network helpers each build their own client that adds the user token header.
 */
package com.norviria.app.liwushuo.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norviria.app.R;
import com.norviria.app.liwushuo.dialog.AppealMsgDialog;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.BaseResponse;
import com.norviria.app.liwushuo.model.LiwushuoViewHolder;
import com.norviria.app.liwushuo.model.OrderListModel;
import com.norviria.app.liwushuo.question.AppealQuestionListActivity;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.CustomCountDownOrder;
import com.norviria.app.liwushuo.utils.GlideUtils;
import com.norviria.app.liwushuo.utils.MoneyBackCountdown;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class KillAdapter extends BaseQuickAdapter<OrderListModel.DataBean.ListBean, LiwushuoViewHolder> {


    /**
     * Hands the row layout and the caller's list to BaseQuickAdapter, then fills the status-label
     * table. Field initializers run before this body, so mapOrderType already exists here even
     * though it is declared further down. Several codes share one label: 2, 4 and 7 all read as
     * awaiting shipment, and 5, 6, 10 and 11 all read as shipped.
     */
    public KillAdapter(List<OrderListModel.DataBean.ListBean> data) {
        super(R.layout.adapter_order_list, data);
        mapOrderType.put("0", "待操作");
        mapOrderType.put("1", "待审核");
        mapOrderType.put("2", "待发货");
        mapOrderType.put("4", "待发货");
        mapOrderType.put("7", "待发货");
        mapOrderType.put("5", "已发货");
        mapOrderType.put("6", "已发货");
        mapOrderType.put("10", "已发货");
        mapOrderType.put("11", "已发货");
        mapOrderType.put("3", "已失效");
        mapOrderType.put("8", "已失效");
        mapOrderType.put("9", "已完成");

    }


    /**
     * The two arrays pair by index, so title[i] is the tab caption whose status filter is
     * titleID[i]; for example, index 3 pairs the awaiting-receipt caption with code "5", and index
     * 0 pairs "all" with an empty filter.
     */
    private String[] title = {"全部", "待操作", "待审核", "待收货", "已失效", "已完成"};
    private String[] titleID = {"", "0", "1", "5", "8", "9"};
    /**
     * Keyed by the orderType written as a string, so a lookup must build "4" rather than pass the
     * int 4. A code with no entry returns null.
     */
    Map<String, String> mapOrderType = new HashMap<>();

    /**
     * Fire-and-forget report for one order: the response is ignored and a failure is only printed,
     * so the caller cannot learn whether it reached the server. Only convert calls it, after the
     * hint reads the refund-imminent phrase.
     */
    private void updateOrderCommission(String orderId) {

        // Each call builds a fresh client whose pool keeps at most 5 idle connections for 1
        // second. Its interceptor copies the request and adds the MLMPAPPTOKEN header read from
        // AppUtils.getToken at send time.
        OkHttpClient client = new OkHttpClient.Builder().connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {

                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request withToken = request.newBuilder().addHeader("MLMPAPPTOKEN", AppUtils.getToken(mContext)).build();
                        // Logs the request as it was before the token header was added.
                        Log.e(">>>>", request.toString());
                        return chain.proceed(withToken);
                    }
                }).build();

        // Uses a Gson converter so the reply body is parsed into BaseResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")                       //设置网络请求Url
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // The order id travels as a string, built by the caller from the numeric id.
        Call<BaseResponse> call = retrofit.create(ApiService.updateOrderCommission.class).get(orderId);
        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * 上报待审核状态
     */
    private void updateOrderStatus(String orderId) {

        OkHttpClient client = new OkHttpClient.Builder().connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {

                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request withToken = request.newBuilder().addHeader("MLMPAPPTOKEN", AppUtils.getToken(mContext)).build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(withToken);
                    }
                }).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")                       //设置网络请求Url
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        Call<BaseResponse> call = retrofit.create(ApiService.updateOrderStatus.class).get(orderId);
        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * 自动取消之后可以删除
     */
    private void deleteOrder(final int position, String orderId) {

        OkHttpClient client = new OkHttpClient.Builder().connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {

                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request withToken = request.newBuilder().addHeader("MLMPAPPTOKEN", AppUtils.getToken(mContext)).build();
                        Log.e(">>>>GiftDetail", request.toString());
                        return chain.proceed(withToken);
                    }
                }).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")                       //设置网络请求Url
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // Sends the current user id from AppUtils.getuUserId together with the order id.
        Call<BaseResponse> call = retrofit.create(ApiService.deleteOrder.class).get(AppUtils.getuUserId(mContext), orderId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                // A reply with no parsed body, which Retrofit gives for non-2xx responses,
                // produces neither a toast nor a list change.
                if (response.body() != null) {
                    // The server message is shown whether or not the delete succeeded.
                    ToastTools.showLong(mContext, response.body().getMessage());
                    // Only code 10000 counts as success. The item is removed from the backing list
                    // and the whole list is redrawn so later rows shift up.
                    if (response.body().getCode() == 10000) {
                        getData().remove(position);
                        notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                // A network or parsing failure leaves the list untouched and shows a retry toast.
                ToastTools.showShort(mContext, "删除失败，稍后重试");
            }
        });
    }

    @Override
    protected void convert(final LiwushuoViewHolder helper, final OrderListModel.DataBean.ListBean item) {
        // A countdown from the previous binding still holds this row's hint view. Cancelling it
        // first stops it from overwriting the new order's text.
        if (helper.customCountDownOrder != null) {
            helper.customCountDownOrder.cancel();
        }
        if (helper.moneyBackCountdown != null) {
            helper.moneyBackCountdown.cancel();
        }
        // Example: orderType 9 becomes "9" and looks up the completed label. A code with no entry
        // sets null text.
        helper.setText(R.id.tv_OrderType, mapOrderType.get("" + item.getOrderType()));
        // An empty or null Taobao order number blanks the label so a recycled row does not show
        // the previous order's number.
        if (!TextUtils.isEmpty(item.getTbOrderSn())) {
            helper.setText(R.id.tv_sendtitle, "淘宝订单号：" + item.getTbOrderSn());
        } else {
            helper.setText(R.id.tv_sendtitle, "");
        }

        helper.setText(R.id.tv_orderNo, "工单号：" + item.getOrderNo());
        helper.setText(R.id.incomeMoney, "实际返现金额：￥" + item.getIncomeMoney());
        helper.setText(R.id.commodityTitle, item.getGiftTitle());
        helper.setText(R.id.tv_end_time, item.getCreateTime());
        // The deposit goes through AppUtils.getStringAfterTwo before the currency suffix is
        // appended.
        helper.setText(R.id.tv_price, AppUtils.getStringAfterTwo(item.getCashDeposit()) + "元");

        GlideUtils.load(mContext, item.getGiftImg(), helper.getView(R.id.iv_img));

        // Baseline state for a recycled row: the Taobao row and hint are shown, and the appeal,
        // share, delete, shipped, courier and timeout views are hidden. The switch below
        // re-enables only what the current status needs.
        helper.setVisible(R.id.rl_tb_id, true);
        helper.getView(R.id.tv_ss).setVisibility(View.GONE);
        helper.getView(R.id.tv_st).setVisibility(View.GONE);
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_yifahuo).setVisibility(View.GONE);
        helper.getView(R.id.rl_courier_number).setVisibility(View.GONE);
        helper.getView(R.id.tv_ss).setVisibility(View.GONE);
        helper.setGone(R.id.tv_timeoutIsShow, false);
        helper.setVisible(R.id.tv_order_hint, true);
        // appealType must be non-null because equals is called on it; the same holds for
        // sharePictureType and timeoutIsShow further down. Type "2" marks an appeal in progress
        // and "3" a finished appeal; any other value leaves the badge hidden.
        if (item.getAppealType().equals("2")) {
            helper.getView(R.id.tv_ss).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ss, "申诉中");
        } else if (item.getAppealType().equals("3")) {
            helper.getView(R.id.tv_ss).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ss, "申诉完结");
        }
        // The listener is attached even when the badge is hidden. It re-reads appealType at tap
        // time: both cases open the appeal list for appealId, and only a finished appeal ("3")
        // adds isShow=true.
        helper.getView(R.id.tv_ss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getAppealType().equals("2")) {
                    Intent intent = new Intent(mContext, AppealQuestionListActivity.class);
                    intent.putExtra("appealId", item.getAppealId());
                    mContext.startActivity(intent);
                } else if (item.getAppealType().equals("3")) {
                    Intent intent = new Intent(mContext, AppealQuestionListActivity.class);
                    intent.putExtra("appealId", item.getAppealId());
                    intent.putExtra("isShow", true);
                    mContext.startActivity(intent);
                }


            }
        });

        helper.getView(R.id.tv_tbid_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the Taobao order number to AppUtils.setPrimaryClip, then confirms with a
                // toast.
                AppUtils.setPrimaryClip(mContext, item.getTbOrderSn());
                ToastTools.showLong(mContext, "复制淘宝订单号成功！");
            }
        });
        helper.getView(R.id.tv_courier_number_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the courier number, then shows an informational dialog whose two buttons
                // both only dismiss it.
                AppUtils.setPrimaryClip(mContext, item.getExpressOrderSn());

                final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(mContext);
                appealMsgDialog.setTitle("复制成功");
                appealMsgDialog.setContent("请前往快递查询网页/软件，粘贴快递单号获取物流信息。");
                appealMsgDialog.setLeftTitle("取消");
                appealMsgDialog.setRightTitle("确定");
                appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeat tap that XClickUtil reports within the 1000 window passed here is
                // ignored, so the dialog is not opened twice.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    return;
                }
                AppUtils.setPrimaryClip(mContext, item.getExpressOrderSn());
                final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(mContext);
                appealMsgDialog.setTitle("删除订单");
                appealMsgDialog.setContent("订单删除后，将永不可见，确认删除此失效订单？");
                appealMsgDialog.setLeftTitle("取消");
                appealMsgDialog.setRightTitle("确定");
                appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener triggers the server delete and dismisses the dialog. The
                        // position is read when the button is tapped, not when the row was bound,
                        // so it reflects any shifts since binding.
                        deleteOrder(helper.getAdapterPosition(), "" + item.getId());
                        appealMsgDialog.dismiss();
                    }
                });
                // This listener only closes the dialog, without deleting.
                appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appealMsgDialog.dismiss();
                    }
                });
                appealMsgDialog.show();

            }
        });

        // Logs the timeout flag for each bound row.
        Log.e(">>>is", item.getTimeoutIsShow());
        switch (item.getOrderType()) {
            //待操作
            case 0:
                helper.setText(R.id.incomeMoney, "");
                helper.setGone(R.id.rl_tb_id, false);
                helper.setText(R.id.tv_order_hint, "请在30分钟内完成下单并回填订单号，超时自动失效。");
                break;
            //待审核
            case 1:

                // A deadline of zero or less means no countdown. The holder field is cleared so
                // the next binding's cancel step finds nothing.
                if (item.getTwoDayTimestamp() <= 0) {
                    helper.customCountDownOrder = null;
                    helper.setText(R.id.tv_order_hint, "订单审核中，如有疑问请联系平台客服处理。");
                } else {
                    // The countdown length is the review deadline minus the server time: for
                    // example, a deadline of 5000 and server time 2000 give 3000 in the same
                    // units, with a 1000 tick. It writes into the hint view, labelled with the
                    // remaining-review-time caption.
                    helper.customCountDownOrder = new CustomCountDownOrder(item.getTwoDayTimestamp() - item.getServerTime(), 1000, helper.getView(R.id.tv_order_hint), "剩余审核时间");
                    helper.customCountDownOrder.start();
                }
                // Reports at most once per item. isWhetherToReport lives on the list item, so a
                // later rebind of the same order skips the call. No branch here writes that phrase
                // to the hint, so the match depends on text the view received elsewhere, such as
                // from the countdown that was handed the view.
                if (!item.isWhetherToReport && ((TextView) helper.getView(R.id.tv_order_hint)).getText().equals("审核中，稍后刷新列表")) {
                    //上报
                    try {
                        updateOrderStatus("" + item.getId());
                        // The flag is set on the item at the holder's current adapter position.
                        // Any exception from the call or the lookup, such as an invalid position,
                        // is dropped and binding continues.
                        getData().get(helper.getAdapterPosition()).isWhetherToReport = true;
                    } catch (Exception e) {
                    }
                }
                break;
            //待发货
            case 2:
            // Codes 2, 4 and 7 share the awaiting-shipment branch.
            case 4:
            case 7:
                // Share type "2" shows the share-photo reward label with the commission formatted
                // by getStringAfterTwo. Because the label is shown, the action row at the end of
                // convert is also made visible.
                if (item.getSharePictureType().equals("2")) {
                    helper.setVisible(R.id.tv_st, true);
                    helper.setText(R.id.tv_st, "好评晒图赚￥" + AppUtils.getStringAfterTwo(item.getSharePictureCommission()));
                }
                // Stores timeoutIsShow on the hint view as its tag, so code that holds only the
                // view can read the flag.
                helper.getView(R.id.tv_order_hint).setTag(item.getTimeoutIsShow());
                // A missing seven-day deadline is stored back as 0 on the item, so the comparison
                // below does not unbox null and later bindings see 0.
                if (item.getSevenDayTimestamp() == null) {
                    item.setSevenDayTimestamp(0L);
                }
                if (item.getSevenDayTimestamp() <= 0) {
                    helper.moneyBackCountdown = null;
                    helper.setText(R.id.tv_order_hint, "等待发货中，如有疑问请联系平台客服处理。");
                } else {

                    // Same arithmetic as the review countdown: the deadline minus the server time,
                    // ticking every 1000, with the remaining-refund-time caption.
                    helper.moneyBackCountdown = new MoneyBackCountdown(item.getSevenDayTimestamp() - item.getServerTime(), 1000, helper.getView(R.id.tv_order_hint), "剩余返款时间");
                    helper.moneyBackCountdown.start();
                }
                //可返款
                if (item.getTimeoutIsShow().equals("2")) {
                    helper.setGone(R.id.tv_order_hint, false);
                    helper.setVisible(R.id.tv_timeoutIsShow, true);
                    if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                        helper.setText(R.id.tv_timeoutIsShow, item.getRemarkTwo());
                    }
                } else {
                    helper.setVisible(R.id.tv_order_hint, true);
                    helper.setVisible(R.id.tv_timeoutIsShow, true);
                    if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                        helper.setText(R.id.tv_timeoutIsShow, item.getRemarkTwo());
                    }
                    // When the hint already reads the refund-imminent phrase, it is hidden. The
                    // final report check reads the text, not the visibility, so that check still
                    // sees the phrase.
                    if (((TextView) helper.getView(R.id.tv_order_hint)).getText().equals("即将返款，请联系客服。")) {
                        helper.getView(R.id.tv_order_hint).setVisibility(View.GONE);
                    }

                }
                break;
            //已失效
            case 3:
                // Expired: only the delete button is added. The refund amount and Taobao row are
                // cleared.
                helper.setVisible(R.id.tv_delete, true);
                helper.setText(R.id.incomeMoney, "");
                helper.setGone(R.id.rl_tb_id, false);
                if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                    // The server sends line breaks as the two characters backslash and n. They are
                    // turned into real newlines, so "a\nb" from the server shows on two lines.
                    helper.setText(R.id.tv_order_hint, item.getRemarkTwo().replace("\\n", "\n"));
                } else {
                    helper.setText(R.id.tv_order_hint, "订单已取消，如有疑问请联系平台客服处理。");
                }
                break;
            // Shipped: this follows the awaiting-shipment branch but uses a shipped hint, adds the
            // courier row when a tracking number exists, and hides the timeout view when remarkTwo
            // is empty.
            case 5:
                if (item.getSharePictureType().equals("2")) {
                    helper.setVisible(R.id.tv_st, true);
                    helper.setText(R.id.tv_st, "好评晒图赚￥" + AppUtils.getStringAfterTwo(item.getSharePictureCommission()));
                }
                helper.getView(R.id.tv_order_hint).setTag(item.getTimeoutIsShow());
                if (item.getSevenDayTimestamp() == null) {
                    item.setSevenDayTimestamp(0L);
                }
                if (item.getSevenDayTimestamp() <= 0) {
                    helper.moneyBackCountdown = null;
                    helper.setText(R.id.tv_order_hint, "快递已发出，请耐心等待。");
                } else {
                    helper.moneyBackCountdown = new MoneyBackCountdown(item.getSevenDayTimestamp() - item.getServerTime(), 1000, helper.getView(R.id.tv_order_hint), "剩余返款时间");
                    helper.moneyBackCountdown.start();
                }
                // The courier line joins company and tracking number with a full-width colon.
                if (!TextUtils.isEmpty(item.getExpressOrderSn())) {
                    helper.getView(R.id.rl_courier_number).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_courier_number, item.getExpressCompany() + "：" + item.getExpressOrderSn());
                }
                //可返款
                if (item.getTimeoutIsShow().equals("2")) {
                    helper.setGone(R.id.tv_order_hint, false);
                    helper.setVisible(R.id.tv_timeoutIsShow, true);
                    if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                        helper.setText(R.id.tv_timeoutIsShow, item.getRemarkTwo());
                    }
                } else {
                    helper.setVisible(R.id.tv_order_hint, true);
                    helper.setVisible(R.id.tv_timeoutIsShow, true);
                    if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                        helper.setText(R.id.tv_timeoutIsShow, item.getRemarkTwo());
                    } else {
                        helper.setGone(R.id.tv_timeoutIsShow, false);
                    }
                    if (((TextView) helper.getView(R.id.tv_order_hint)).getText().equals("即将返款，请联系客服。")) {
                        helper.getView(R.id.tv_order_hint).setVisibility(View.GONE);
                    }

                }
                break;
            // Behaves like code 5 except that the no-deadline hint is the awaiting-shipment text.
            case 6:
                if (item.getSharePictureType().equals("2")) {
                    helper.setVisible(R.id.tv_st, true);
                    helper.setText(R.id.tv_st, "好评晒图赚￥" + AppUtils.getStringAfterTwo(item.getSharePictureCommission()));
                }
                helper.getView(R.id.tv_order_hint).setTag(item.getTimeoutIsShow());
                if (item.getSevenDayTimestamp() == null) {
                    item.setSevenDayTimestamp(0L);
                }
                if (item.getSevenDayTimestamp() <= 0) {
                    helper.moneyBackCountdown = null;
                    helper.setText(R.id.tv_order_hint, "等待发货中，如有疑问请联系平台客服处理。");
                } else {
                    helper.moneyBackCountdown = new MoneyBackCountdown(item.getSevenDayTimestamp() - item.getServerTime(), 1000, helper.getView(R.id.tv_order_hint), "剩余返款时间");
                    helper.moneyBackCountdown.start();
                }
                if (item.getTimeoutIsShow().equals("2")) {
                    helper.setGone(R.id.tv_order_hint, false);
                    helper.setVisible(R.id.tv_timeoutIsShow, true);
                    if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                        helper.setText(R.id.tv_timeoutIsShow, item.getRemarkTwo());
                    }
                } else {
                    helper.setVisible(R.id.tv_order_hint, true);
                    helper.setVisible(R.id.tv_timeoutIsShow, true);
                    if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                        helper.setText(R.id.tv_timeoutIsShow, item.getRemarkTwo());
                    } else {
                        helper.setGone(R.id.tv_timeoutIsShow, false);
                    }
                    if (((TextView) helper.getView(R.id.tv_order_hint)).getText().equals("即将返款，请联系客服。")) {
                        helper.getView(R.id.tv_order_hint).setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(item.getExpressOrderSn())) {
                    helper.getView(R.id.rl_courier_number).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_courier_number, item.getExpressCompany() + "：" + item.getExpressOrderSn());
                }
                break;
            // Same handling as code 3: delete button, cleared amount and Taobao row, and the
            // remark or a default cancellation hint.
            case 8:
                helper.setVisible(R.id.tv_delete, true);
                helper.setText(R.id.incomeMoney, "");
                helper.setGone(R.id.rl_tb_id, false);
                if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                    helper.setText(R.id.tv_order_hint, item.getRemarkTwo().replace("\\n", "\n"));
                } else {
                    helper.setText(R.id.tv_order_hint, "订单已取消，如有疑问请联系平台客服处理。");
                }
                break;
            // Completed: an optional share reward, the remark with newlines restored or a default
            // refund-complete hint, and the courier row when a tracking number is present. No
            // countdown is started.
            case 9:
                if (item.getSharePictureType().equals("2")) {
                    helper.setVisible(R.id.tv_st, true);
                    helper.setText(R.id.tv_st, "好评晒图赚￥" + AppUtils.getStringAfterTwo(item.getSharePictureCommission()));
                }
                if (!TextUtils.isEmpty(item.getRemarkTwo())) {
                    helper.setText(R.id.tv_order_hint, item.getRemarkTwo().replace("\\n", "\n"));
                } else {
                    helper.setText(R.id.tv_order_hint, "返款完成，如有疑问请联系平台客服处理。");
                }
                if (!TextUtils.isEmpty(item.getExpressOrderSn())) {
                    helper.getView(R.id.rl_courier_number).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_courier_number, item.getExpressCompany() + "：" + item.getExpressOrderSn());
                }
                break;
            // Codes 10 and 11 only set a fixed hint. Code 11 also may add the share reward label.
            case 10:
                helper.setText(R.id.tv_order_hint, "审核失败，请重新上传。");
                break;
            case 11:
                if (item.getSharePictureType().equals("2")) {
                    helper.setVisible(R.id.tv_st, true);
                    helper.setText(R.id.tv_st, "好评晒图赚￥" + AppUtils.getStringAfterTwo(item.getSharePictureCommission()));
                }
                helper.setText(R.id.tv_order_hint, "收货信息确认中，请耐心等待。");
                break;
        }
        // The action row is shown when any of its three buttons (appeal badge, share reward,
        // delete) ended up visible, and is removed from layout otherwise.
        if (helper.getView(R.id.tv_ss).getVisibility() == View.VISIBLE || helper.getView(R.id.tv_st).getVisibility() == View.VISIBLE || helper.getView(R.id.tv_delete).getVisibility() == View.VISIBLE) {
            helper.setVisible(R.id.ll_hpst, true);
        } else {
            helper.setGone(R.id.ll_hpst, false);
        }

        //上报
        if (!item.isWhetherToReport && ((TextView) helper.getView(R.id.tv_order_hint)).getText().equals("即将返款，请联系客服。")) {
            // Exceptions from the report or the position lookup are swallowed so a failed lookup
            // cannot stop the row from rendering.
            try {
                updateOrderCommission("" + item.getId());
                getData().get(helper.getAdapterPosition()).isWhetherToReport = true;
            } catch (Exception e) {
            }
        }
    }
}
