/*
 * Lists gifts from a Retrofit service and lets the user claim one. onCreate sets up the frame and
 * title, builds an OkHttp client that adds the stored token as a header on every call, builds
 * Retrofit on ApiService's base URL, wires the list, the tap handler and pull-to-refresh, and then
 * loads the list. The first load and every refresh refill listArray and redraw the rows. Tapping
 * an open gift sends a create-order request behind a loading dialog and, on code 10000, opens
 * GiftDetailActivity with the new order id and the task id.
 */
package com.norviria.app.liwushuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.gift.GiftDetailActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.model.TaskListModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The gifts on offer. Tapping an open gift (status 0) creates an order for it and opens that
 * order's particulars.
 */
public class GiftListActivity extends BaseLwsActivity {
    /**
     * Handed to the adapter at creation and only ever cleared and refilled in place, followed each
     * time by notifyDataSetChanged.
     */
    List<TaskListModel.DataBean> listArray = new ArrayList<>();
    KillAdapter killAdapter;
    SwipeRefreshLayout swipe_refresh;
    Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through BaseLwsActivity, which builds the navigation bar, so it must come
        // before setTitle.
        setContentView(R.layout.activity_gift_list);
        setTitle("礼物列表");
        // The interceptor reads the token on every request, so a token changed after onCreate is
        // still sent.
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftListActivity.this))
                        .build();
                return chain.proceed(request);
            }
        }).build();
        // Both services below are created from this one Retrofit instance, so both use the client
        // that adds the token.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        killAdapter = new KillAdapter(listArray);
        recyclerView.setAdapter(killAdapter);
        killAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An order is created only when XClickUtil.isFastDoubleClick returns false for
                // this view with 2000 and the tapped gift's task status is 0.
                if (!XClickUtil.isFastDoubleClick(view, 2000) && listArray.get(position).getTaskStatus() == 0) {
                    createOrder(listArray.get(position));
                }
            }
        });
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole list; getGiftList stops the spinner in both of its
                // callbacks.
                getGiftList();
            }
        });
        getGiftList();
    }

    private void getGiftList() {
        // On Android, Retrofit delivers these callbacks on the main thread, so they can update
        // views directly.
        retrofit.create(ApiService.giftList.class).get(AppUtils.getuUserId(this)).enqueue(new Callback<TaskListModel>() {
            @Override
            public void onResponse(Call<TaskListModel> call, retrofit2.Response<TaskListModel> response) {
                // The spinner stops on every answer; when the body or its data is null, the list
                // stays as it was.
                swipe_refresh.setRefreshing(false);
                if (response.body() != null && response.body().getData() != null) {
                    listArray.clear();
                    // Clearing and then adding replaces the rows wholesale; for example, a list of
                    // 5 answered with 3 gifts ends with exactly those 3.
                    listArray.addAll(response.body().getData());
                    killAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TaskListModel> call, Throwable t) {
                t.printStackTrace();
                swipe_refresh.setRefreshing(false);
                ToastTools.showShort(GiftListActivity.this, "请求失败，稍后重试");
            }
        });
    }

    private void createOrder(final TaskListModel.DataBean gift) {
        // The dialog covers the request, and every path of the callback below hides it.
        showProgressMum();
        // Sends the user id, the gift's task and gift ids, and the device id.
        retrofit.create(ApiService.cretetaskorder.class)
                .get(AppUtils.getuUserId(this), gift.getTaskId(), gift.getGiftId(), AppUtils.getIMEI(this))
                .enqueue(new Callback<CreateOrderModel>() {
                    @Override
                    public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                        // The dialog is hidden first, so even a null body clears it.
                        hideProgressMum();
                        if (response.body() == null) {
                            return;
                        }
                        // Code 10000 means success; the data field then holds the new order id,
                        // which is passed on with the gift's task id.
                        if (response.body().getCode() == 10000) {
                            Intent intent = new Intent(GiftListActivity.this, GiftDetailActivity.class);
                            intent.putExtra("orderId", response.body().getData());
                            intent.putExtra("taskId", gift.getTaskId());
                            startActivity(intent);
                        } else {
                            // Any other code shows the message the server sent back.
                            ToastTools.showLong(GiftListActivity.this, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                        t.printStackTrace();
                        hideProgressMum();
                        ToastTools.showShort(GiftListActivity.this, "请求失败，稍后重试");
                    }
                });
    }
}
