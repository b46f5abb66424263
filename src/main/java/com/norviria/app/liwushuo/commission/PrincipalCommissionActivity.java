/*
 * Shows the user's principal records as a paged list with pull-to-refresh and load-more. onCreate
 * hands listArray to a PrincipalAdapter, initClick wires the layout manager and both listeners,
 * and then the first page is fetched behind a progress view. Each getOrderList call builds its own
 * Retrofit client and asks for page pageNo1 in pages of 20. Its callback either replaces or
 * extends listArray, then advances pageNo1 and stores the server's page count in pageNoTotal,
 * which the load-more listener checks before asking again.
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

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PrincipalCommissionActivity extends BaseLwsActivity {
    /**
     * The same list object is shared with the adapter and filled in place by the callbacks, so it
     * must never be reassigned.
     */
    List<GroupCommModel.DataBean.ListBean> listArray = new ArrayList<>();
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_refresh;
    private PrincipalAdapter principalAdapter;
    View rootView;
    /**
     * Next page to request, counted from 1; it is set to one past the page just answered and left
     * unchanged after a failed request, so the same page is retried.
     */
    private int pageNo1 = 1;
    /**
     * Page count from the last good response; it starts at 1 so the first load-more is allowed.
     */
    private int pageNoTotal = 1;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("本金明细");
        recyclerView = findViewById(R.id.recyclerView);
        swipe_refresh = findViewById(R.id.swiperefresh);
        // The adapter must exist before initClick, which registers the load-more listener on it.
        principalAdapter = new PrincipalAdapter(listArray);
        recyclerView.setAdapter(principalAdapter);
        initClick();
        showProgressMum();
        getOrderList();
    }

    public void initClick() {
        LinearLayoutManager layout = new LinearLayoutManager(PrincipalCommissionActivity.this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes the answer to this request replace listArray instead of
                // adding to it.
                pageNo1 = 1;
                getOrderList();

            }
        });

        principalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 3 of 3 arrives, pageNo1 is 4 and pageNoTotal is 3, so no
                // request is sent and the list is marked finished.
                if (pageNoTotal >= pageNo1) {
                    getOrderList();

                } else {
                    principalAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);
    }

    private void getOrderList() {

        // Adds the stored user token as a header to every request this client sends.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request = request.newBuilder()
                        .addHeader("MLMPAPPTOKEN", AppUtils.getToken(PrincipalCommissionActivity.this)).build();
                Log.e(">>>>", request.toString());
                return chain.proceed(request);
            }
        };
        // A new pool, client and Retrofit instance are created on every call, and idle connections
        // are kept for at most one second.
        ConnectionPool connectionPool = new ConnectionPool(5, 1, TimeUnit.SECONDS);
        OkHttpClient client = new OkHttpClient.Builder().connectionPool(connectionPool).addInterceptor(interceptor).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.backend.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        ApiService.TeamCommission service = retrofit.create(ApiService.TeamCommission.class);
        Log.e(">>>>>>", pageNo1 + " " + orderType);

        // The page is captured now because pageNo1 can change before the answer arrives, for
        // example when a refresh resets it to 1 while a load-more is still pending.
        final int page = pageNo1;
        // The arguments are the user id, a fixed "2", the page number and a page size of 20, which
        // the short-page check below relies on.
        service.get(AppUtils.getuUserId(this), "2", pageNo1 + "", "20").enqueue(new retrofit2.Callback<GroupCommModel>() {
            @Override
            public void onResponse(Call<GroupCommModel> call, retrofit2.Response<GroupCommModel> response) {
                hideProgressMum();
                swipe_refresh.setRefreshing(false);
                if (null != response.body() && null != response.body().getData()) {
                    Log.e(">>>>>>orderList ", new Gson().toJson(response.body()));
                    // Page 1 replaces the list. Later pages are added only while the page asked for
                    // is within the reported page count.
                    if (page == 1) {
                        listArray.clear();
                        listArray.addAll(response.body().getData().getList());
                        principalAdapter.loadMoreComplete();
                    } else {
                        if (response.body().getData().getPages() >= page) {
                            listArray.addAll(response.body().getData().getList());
                            principalAdapter.loadMoreComplete();
                        } else {
                            principalAdapter.loadMoreEnd(true);
                        }
                    }
                    // A short page means nothing follows: with 20 per page, a reply of 7 items
                    // ends load-more even if the branch above has just marked it complete.
                    if (response.body().getData().getList().size() < 20) {
                        principalAdapter.loadMoreEnd(true);
                    }
                    // This is advanced even when the page was beyond the reported count, so the
                    // listener's check then stops further requests.
                    pageNo1 = page + 1;
                    pageNoTotal = response.body().getData().getPages();
                    principalAdapter.notifyDataSetChanged();
                    // The empty view is set only when nothing has been loaded at all; a non-empty
                    // list keeps its rows.
                    if (listArray.size() == 0) {
                        principalAdapter.setEmptyView(LayoutInflater.from(PrincipalCommissionActivity.this).inflate(R.layout.view_list_empty, null));
                    }
                } else {
                    // A null body or null data leaves listArray and pageNo1 as they were, so the
                    // next load-more asks for the same page again.
                    principalAdapter.loadMoreFail();
                    principalAdapter.notifyDataSetChanged();
                    if (listArray.size() == 0) {
                        principalAdapter.setEmptyView(LayoutInflater.from(PrincipalCommissionActivity.this).inflate(R.layout.view_list_empty, null));
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupCommModel> call, Throwable t) {
                // Network or parsing errors also keep the current page. Both callbacks clear the
                // spinner and the refresh indicator so neither stays on screen.
                t.printStackTrace();
                principalAdapter.loadMoreFail();
                swipe_refresh.setRefreshing(false);
                hideProgressMum();
                ToastTools.showShort(PrincipalCommissionActivity.this, "请求失败，稍后重试");
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
