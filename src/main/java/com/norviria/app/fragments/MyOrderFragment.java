/*
 * Shows a paged list of orders for one status, taken from the "pid" argument, in a RecyclerView
 * inside a pull-to-refresh layout. The first lazy load or a pull-down resets to page 1, and a
 * pull-up advances the page. Both call getOrderList, which posts the status, the page and a page
 * size of 6 to the order endpoint. The shared orderBeanList backs the adapter: a page-1 success
 * replaces its contents, later pages append to it, and a failure rolls the page counter back.
 * Tapping a row opens the order detail screen with that order.
 */
package com.norviria.app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.norviria.app.R;
import com.norviria.app.activity.ShopMallOrderDetailActivity;
import com.norviria.app.adapter.MyOrderAdapter;
import com.norviria.app.base.BaseLazyFragment;
import com.norviria.app.bean.OrderDetailBean;
import com.norviria.app.bean.Response;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.https.onOKJsonHttpResponseHandler;
import com.norviria.app.utils.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Sent as the status parameter. init overwrites this default with the "pid" argument.
     */
    private String status = "0";
    /**
     * A 1-based page number, shared by refresh, load-more and the rollback on failure.
     */
    private int page = 1;

    private MyOrderAdapter myOrderAdapter;
    /**
     * The same list instance is handed to the adapter, so changes made here appear after
     * notifyDataSetChanged without passing the adapter a new list.
     */
    private List<OrderDetailBean> orderBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // The inflated layout is fragment_shop, which carries a right_icon that this screen hides.
        view.findViewById(R.id.right_icon).setVisibility(View.GONE);
        // Binding must happen before init, because init uses recyclerView and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        status = getArguments().getString("pid");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 10, context.getResources().getColor(R.color.col_eb)));
        myOrderAdapter = new MyOrderAdapter(context, R.layout.item_my_order, orderBeanList);
        recyclerView.setAdapter(myOrderAdapter);
        // Registered here so that lazyload's autoRefresh ends up in onRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);


        myOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle b = new Bundle();
                // Position indexes orderBeanList directly because the adapter is backed by it.
                b.putSerializable("order", orderBeanList.get(position));
                openActivity(ShopMallOrderDetailActivity.class, b);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    @Override
    protected void lazyload() {
        // Starts the refresh animation and, through the listener set in init, calls onRefresh and
        // the first page request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields. This relies on onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page advances before the request is sent, and failed() undoes it. For example, if
        // page 3 fails the counter returns to 2, so the next pull asks for 3 again.
        page++;
        getOrderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh restarts at the first page, which makes onSuccess clear the list before it
        // adds the results.
        page = 1;
        getOrderList();
    }


    private void getOrderList() {
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("p", page);
        params.put("per", 6);
        HttpUtils.post("https://api.mall.example/app.php?c=Order&a=getOrderList", params, new onOKJsonHttpResponseHandler<OrderDetailBean>(new TypeToken<Response<OrderDetailBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<OrderDetailBean> response) {
                // Once the screen is gone the answer has nothing to show.
                if (getActivity() == null) return;
                if (response.isSuccess()) {
                    // Page 1 replaces the list and any later page is appended, so two full pages
                    // of 6 give 12 rows.
                    if (page == 1)
                        orderBeanList.clear();
                    orderBeanList.addAll(response.getData().list);

                    // The indicators and the adapter are updated on the main thread. Both
                    // indicators are finished because the same callback serves refresh and
                    // load-more.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            myOrderAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    showToast(response.getMsg());
                    failed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (getActivity() == null) return;
                showToast(responseString);
                failed();
            }

            /** A failed load-more asks for the same page next time; both indicators stop. */
            private void failed() {
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
