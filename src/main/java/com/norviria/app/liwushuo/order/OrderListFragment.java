/*
 * Shows one tab of a paged order list that is filtered by the orderType and orderModel arguments.
 * After the view is created, it binds a RecyclerView and a swipe-refresh layout, attaches a
 * KillAdapter over listArray, wires the listeners and requests the first page. Each request asks
 * the server for 20 rows of page pageNo1, sending a token header. A reply for page 1 replaces the
 * list, while later pages are appended only if they fall within the page count the server reports.
 * Pull-to-refresh, and a return from an activity started with request code 1, both reset pageNo1
 * to 1 and fetch again.
 */
package com.norviria.app.liwushuo.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norviria.app.R;
import com.norviria.app.base.BasePlmFragment;
import com.norviria.app.liwushuo.gift.GiftDetailActivity;
import com.norviria.app.liwushuo.gift.GiftOrderOtherActivity;
import com.norviria.app.liwushuo.gift.GiftUploadScreenshotActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.OrderListModel;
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
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderListFragment extends BasePlmFragment {
    private KillAdapter killAdapter;
    /**
     * orderType and orderModel are sent unchanged as the second and third arguments of api.get.
     */
    private String orderType;
    private String orderModel;
    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, so every later
     * call returns the same view.
     */
    View rootView;

    /**
     * Leaves orderType and orderModel null; onViewCreated fills them from the arguments Bundle.
     */
    public OrderListFragment() {

    }

    /**
     * The values are also kept in the arguments Bundle, so an instance the system recreates with
     * the no-argument constructor reads them back when its view is created.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(String orderType, String orderModel) {
        this.orderType = orderType;
        this.orderModel = orderModel;
        Bundle arguments = new Bundle();
        arguments.putString("orderType", orderType);
        arguments.putString("orderModel", orderModel);
        setArguments(arguments);
    }

    public static OrderListFragment newInstance(String orderType, String orderModel) {
        return new OrderListFragment(orderType, orderModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there are no arguments, the fields keep whatever the constructor set, which is null
        // for the no-argument constructor.
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType");
            orderModel = getArguments().getString("orderModel");
        }
        initFragment();
    }


    /**
     * Requires killAdapter, recyclerView and mSwipeRefreshLayout to be assigned already, which
     * initFragment does before it calls this method.
     */
    public void initClick() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
//设置垂直排列方式
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
//把LinearLayoutManager设入进RecyclerView
        recyclerView.setLayoutManager(layoutManager);

        killAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's orderType picks the screen: 0 opens GiftDetailActivity; 2, 4,
                // 5, 9 and 11 open GiftUploadScreenshotActivity with sevenDayTimestamp; any other
                // value, such as 3, opens GiftOrderOtherActivity. position indexes listArray
                // directly, so the list must match what the adapter shows.
                if (listArray.get(position).getOrderType() == 0) {
                    Intent intent = new Intent(getActivity(), GiftDetailActivity.class);
                    intent.putExtra("orderId", listArray.get(position).getId() + "");
                    intent.putExtra("taskId", listArray.get(position).getTaskId() + "");
                    // Request code 1 is the value onActivityResult checks to reload from page 1
                    // when this screen closes.
                    startActivityForResult(intent, 1);
                } else if (listArray.get(position).getOrderType() == 2
                        || listArray.get(position).getOrderType() == 4
                        || listArray.get(position).getOrderType() == 5) {
                    Intent intent = new Intent(getActivity(), GiftUploadScreenshotActivity.class);
                    intent.putExtra("orderId", listArray.get(position).getId() + "");
                    intent.putExtra("taskId", listArray.get(position).getTaskId() + "");
                    intent.putExtra("sevenDayTimestamp", listArray.get(position).getSevenDayTimestamp() + "");
                    startActivityForResult(intent, 1);
                } else if (listArray.get(position).getOrderType() == 9 || listArray.get(position).getOrderType() == 11) {
                    Intent intent = new Intent(getActivity(), GiftUploadScreenshotActivity.class);
                    intent.putExtra("orderId", listArray.get(position).getId() + "");
                    intent.putExtra("taskId", listArray.get(position).getTaskId() + "");
                    intent.putExtra("sevenDayTimestamp",listArray.get(position).getSevenDayTimestamp() + "");
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(getActivity(), GiftOrderOtherActivity.class);
                    intent.putExtra("orderId", listArray.get(position).getId() + "");
                    intent.putExtra("taskId", listArray.get(position).getTaskId() + "");
                    // Started without a request code, so returning from this screen does not
                    // reload the list.
                    startActivity(intent);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the answer to this request replace the list instead of
                // appending to it.
                pageNo1 = 1;
                getOrderList();
            }


        });

        killAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with pageNoTotal 3 and pages 1 and 2 loaded, pageNo1 is 3 and page
                // 3 is requested; after that pageNo1 is 4, which is greater than 3, so the footer
                // ends instead.
                if (pageNoTotal >= pageNo1) {
                    getOrderList();
                } else {

                    killAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);
    }

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;

    private void initFragment() {
        setContentView(R.layout.fragment_order_list);
        // getView() is non-null here because initFragment is only called from onViewCreated.
        recyclerView = getView().findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = getView().findViewById(R.id.swipe_refresh);
        // The adapter is given listArray, which getOrderList later clears and fills before calling
        // notifyDataSetChanged.
        killAdapter = new KillAdapter(listArray);
        recyclerView.setAdapter(killAdapter);
        initClick();
        // This only catches exceptions thrown while the request is built and queued; the request's
        // own errors arrive in onFailure.
        try {
            getOrderList();
        } catch (Exception e) {
            ToastTools.showLong(getActivity(), "数据异常，请稍后");
        }

    }

    /**
     * Shared by the adapter and the click listener, so it must be changed only together with a
     * notifyDataSetChanged call.
     */
    List<OrderListModel.DataBean.ListBean> listArray = new ArrayList<>();
    /**
     * The next page to request, starting at 1; a successful reply moves it to the page asked for
     * plus one.
     */
    private int pageNo1 = 1;
    /**
     * The page count from the last accepted reply; load-more continues only while this is at least
     * pageNo1.
     */
    private int pageNoTotal = 1;

    private void getOrderList() {

        // A new client and Retrofit instance are built on every call. The pool keeps at most 5
        // idle connections, for 1 second each.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))


                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read through getActivity() each time a request is sent, so
                        // it reflects the value stored at send time.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(getActivity()))

                                .build();
                        Log.e(">>>>", request.method() + " " + request.url().encodedPath());
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        ApiService.orderList api = retrofit.create(ApiService.orderList.class);
        Log.e(">>>>>>", pageNo1 + " " + orderType);
        // The page size "20" must stay equal to the 20 checked at the end of onResponse, or the
        // end-of-list test will be wrong.
        Call<OrderListModel> call = api.get(AppUtils.getuUserId(getActivity()), orderType, orderModel, "" + pageNo1, "20");
        // The page number is captured so the callback handles the page it asked for, even if a
        // refresh resets pageNo1 while this request is in flight.
        final int page = pageNo1;
        call.enqueue(new Callback<OrderListModel>() {
            @Override
            public void onResponse(Call<OrderListModel> call, retrofit2.Response<OrderListModel> response) {
                // The refresh spinner is stopped before the body is checked, so it stops whether
                // or not the reply is usable.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // If the body, its data or the host activity is missing, the else branch runs
                // instead, so a detached fragment never changes the list.
                if (response.body() != null && response.body().getData() != null && getActivity() != null) {
                    Log.e(">>>>>>orderList ", new Gson().toJson(response.body()));
                    if (page == 1) {
                        listArray.clear();
                        listArray.addAll(response.body().getData().getList());
                        killAdapter.loadMoreComplete();
                    } else {
                        // For example, if the server reports 3 pages and page 4 was requested,
                        // nothing is appended and the footer shows the end.
                        if (response.body().getData().getPages() >= page) {
                            listArray.addAll(response.body().getData().getList());
                            killAdapter.loadMoreComplete();
                        } else {
                            killAdapter.loadMoreEnd(true);
                        }

                    }

                    // A page with fewer than 20 rows is treated as the last one; for example, 7
                    // rows on page 1 end load-more even if getPages reports more.
                    if (response.body().getData().getList().size() < 20) {
                        killAdapter.loadMoreEnd(true);
                    }


                    // The counter moves past the page asked for on every accepted body, even when
                    // that page was not appended.
                    pageNo1 = page + 1;
                    // The total is taken from each accepted reply, so it follows any change on the
                    // server.
                    pageNoTotal = response.body().getData().getPages();
                    killAdapter.notifyDataSetChanged();
                    // The empty view is attached only when the list is still empty after this
                    // reply has been merged.
                    if (listArray.size() == 0) {
                        try {
                            if (getActivity() != null) {
                                killAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_list_empty, null));

                            }
                        } catch (Exception e) {

                        }

                    }

                } else {
                    try {
                        // With no usable body, the current list stays as it is and the footer offers
                        // a retry. The empty view appears only if the list is empty.
                        killAdapter.loadMoreFail();
                        if (listArray.size() == 0) {
                            if (getActivity() != null) {
                                killAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_list_empty, null));

                            }
                        }
                        killAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                }
            }


            @Override
            public void onFailure(Call<OrderListModel> call, Throwable t) {
                // On failure, the list and page counters stay unchanged. The spinner stops and the
                // footer offers a retry.
                t.printStackTrace();
                // The list and page counters stay unchanged, so the next load-more asks for the
                // same page again.
                killAdapter.loadMoreFail();

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both startActivityForResult calls use code 1, and resultCode is not checked, so any
        // return from those screens, including a cancel, reloads from page 1.
        if (requestCode == 1) {
            pageNo1 = 1;
            getOrderList();
            // The spinner is switched on after the request is queued, and onResponse or onFailure
            // switches it off.
            mSwipeRefreshLayout.setRefreshing(true);
        }

    }
}
