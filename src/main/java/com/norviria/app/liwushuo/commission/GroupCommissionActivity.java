/*
 * Shows the current user's commission details in a paged list with pull-to-refresh, using a
 * KillAdapter over GroupCommModel rows. The request-and-append flow is the same as on the
 * withdrawal record screen. onCreate sets up the list, calls initClick to attach the refresh and
 * load-more listeners, shows a progress indicator and loads page 1. getOrderList requests one page
 * of 20 items. Its callback hides the progress indicator, clears or appends listArray depending on
 * the requested page, advances pageNo1 and records the server's page count in pageNoTotal.
 */
package com.norviria.app.liwushuo.commission;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.GroupCommModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GroupCommissionActivity extends BaseLwsActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("佣金明细");
        recyclerView = findViewById(R.id.recyclerView);
        swipe_refresh = findViewById(R.id.swiperefresh);
        killAdapter = new KillAdapter(listArray);
        recyclerView.setAdapter(killAdapter);
        initClick();
        // Both the success and the failure callbacks hide this progress indicator, so either
        // outcome of the first request clears it.
        showProgressMum();
        getOrderList();
    }
    List<GroupCommModel.DataBean.ListBean> listArray = new ArrayList<>();
    private KillAdapter killAdapter;
    private String orderType;

    View rootView;
    SwipeRefreshLayout swipe_refresh;
    /**
     * pageNo1 holds the page the next request will ask for. pageNoTotal holds the server's total
     * page count and starts at 1, so load-more is allowed before any response.
     */
    private int pageNo1 = 1;
    private int pageNoTotal = 1;
    RecyclerView recyclerView;

    public void initClick() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //下拉刷新
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1, which makes the callback replace the list
                // rather than add to it.
                pageNo1 = 1;
                getOrderList();
            }
        });
        killAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with 2 pages in total, pageNo1 is 3 once page 2 has loaded. The check
                // fails and the footer shows its end state without a request.
                if (pageNoTotal >= pageNo1) {
                    getOrderList();
                } else {
                    killAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);
    }

    private void getOrderList() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //此处可以设置连接池的个数和活动时间 okHttp自带
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Adds the user token header to each outgoing request and logs the request
                        // before sending it.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GroupCommissionActivity.this) )
                                .build();


                        Log.e(">>>>",request.toString());
                        return chain.proceed(request);

                    }
                })
                .build();
        ApiService.TeamCommission service = new Retrofit.Builder()
                .baseUrl( "https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build().create(ApiService.TeamCommission.class);
        Log.e(">>>>>>", pageNo1 + " " + orderType);

        // The call passes the user id, a fixed second argument of 3, the page number and a page
        // size of 20, all as strings.
        retrofit2.Call<GroupCommModel> call = service.get( AppUtils.getuUserId(this)
           ,"3",   pageNo1 + "","20");
        // Copying the page number lets the callback know which page this response belongs to, even
        // if a refresh resets pageNo1 in the meantime.
        final int page = pageNo1;
        call.enqueue(new retrofit2.Callback<GroupCommModel>() {
            @Override
            public void onResponse(retrofit2.Call<GroupCommModel> call, retrofit2.Response<GroupCommModel> response) {

                hideProgressMum();
                // Stops the pull-to-refresh spinner whether or not this request came from a pull.
                swipe_refresh.setRefreshing(false);
                if (response.body() != null && response.body().getData() != null) {
                    Gson gson = new Gson();
                    Log.e(">>>>>>orderList ", gson.toJson(response.body()));
                    if (page == 1) {
                        listArray.clear();
                        listArray.addAll(response.body().getData().getList());
                        killAdapter.loadMoreComplete();
                    } else {

                        // Later pages are added only while the requested page does not exceed the
                        // server's page count.
                        if (response.body().getData().getPages() >= page)   {
                            listArray.addAll(response.body().getData().getList());
                            killAdapter.loadMoreComplete();
                        }else{
                            killAdapter.loadMoreEnd(true);
                        }


                    }

                    // Fewer than 20 items marks the last page, so load-more ends here as well.
                    if(response.body().getData().getList().size()<20)
                    {
                        killAdapter.loadMoreEnd(true);
                    }
                    // The page advances only after a usable response, so a page that came back
                    // empty of data is asked for again on the next load-more.
                    pageNo1 = page + 1;
                    pageNoTotal = response.body().getData().getPages();

                    killAdapter.notifyDataSetChanged();

                    if (listArray.size() == 0) {
                        killAdapter.setEmptyView(LayoutInflater.from(GroupCommissionActivity.this).inflate(R.layout.view_list_empty, null));;
                    }

                } else {
                    // No body or no data: the footer is flagged as failed, and the empty view
                    // appears only when no rows exist yet.
                    killAdapter.loadMoreFail();
                    killAdapter.notifyDataSetChanged();
                    if (listArray.size() == 0) {
                        killAdapter.setEmptyView(LayoutInflater.from(GroupCommissionActivity.this).inflate(R.layout.view_list_empty, null));;
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GroupCommModel> call, Throwable t) {
                // On a transport failure, the spinner and the progress indicator are cleared and a
                // short message asks the user to retry later.
                t.printStackTrace();
                killAdapter.loadMoreFail();
                swipe_refresh.setRefreshing(false);
                hideProgressMum();
                ToastTools.showShort(GroupCommissionActivity.this,"请求失败，稍后重试");
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
