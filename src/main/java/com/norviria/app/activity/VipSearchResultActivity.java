/*
 * Shows product search results for a keyword passed in the launching intent, loaded page by page
 * from a remote endpoint into a vertical list with pull-to-refresh and load-more. A refresh resets
 * the page to 1 and a load-more raises it; both call getGoodsListRequest, whose reply replaces or
 * extends vipBeans before the adapter is told to redraw. Tapping a sort button changes sort,
 * restyles the buttons via selectView and starts a refresh, so the list is refetched in the new
 * order from page 1. A scroll listener shows a back-to-top icon, and tapping an item opens its
 * details screen.
 */
package com.norviria.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.norviria.app.R;
import com.norviria.app.adapter.VipRecyclerAdapter;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.bean.Response;
import com.norviria.app.bean.VIPBean;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.https.onOKJsonHttpResponseHandler;
import com.norviria.app.utils.DrawableCenterTextView;
import com.norviria.app.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VipSearchResultActivity extends BaseActivity {
    DecimalFormat df = new DecimalFormat("0.00");
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    /**
     * Sort code sent to the server: "1"/"2" price, "4"/"7" sales, "5"/"8" discount; null until a
     * sort button is tapped, in which case no ordering is sent.
     */
    private String sort;
    private String sort_gz = "0";
    Unbinder unbinder;
    List<VIPBean> vipBeans = new ArrayList<>();
    private VipRecyclerAdapter shopRecyclerAdapter;
    /**
     * One-based page number of the next request; reset to 1 by refresh and rolled back by a failed
     * load-more.
     */
    private int indexNum = 1;
    private LinearLayoutManager linearLayoutManager;
    @Override
    protected void initUI() {
        // Layout must contain every view bound below, or binding fails at startup.
        setContentView(R.layout.activity_pdd_search);
        unbinder = ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        xiaoliangSt.setVisibility(View.GONE);
        // A missing extra leaves keyword null here, replacing its "" default.
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText("搜索-" + keyword);
        tuiguangSt.setVisibility(View.GONE);
        yongjinSt.setText("折扣");
        // Index 0 is price, 1 sales, 2 discount, matching the index each sort button passes to
        // selectView; the hidden sales button is still included so those indices hold.
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt};
        shopRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.pdd_item, vipBeans);
        linearLayoutManager = new LinearLayoutManager(getComeActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getComeActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(shopRecyclerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Screen height is read again on each scroll event, so the threshold follows any
                // change in the measured height.
                int screenMeasuredHeight = UIUtils.getScreenMeasuredHeight(getComeActivity());
                // Show the back-to-top icon once scrolled past half a screen
                if (getScollYDistance() >= screenMeasuredHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);

                }
            }
        });
        // The refresh runs onRefresh, which is attached in initListener, so loading depends on
        // that listener being set by the time the refresh fires.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initListener() {
        // Uses shopRecyclerAdapter only through the click listener below, which needs initData to
        // have created it first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasdata is false once a page came back empty, so further load-more gestures only
                // show a toast and close the footer after 1000 ms.
                if (hasdata){
                    indexNum++;
                    getGoodsListRequest();
                }else{
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore(1000);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexNum = 1;
                // A refresh allows loading more again even after an earlier empty page.
                hasdata = true;
                getGoodsListRequest();
            }
        });

        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes vipBeans directly, which holds because the adapter was built on
                // this same list.
                VIPBean vipBean = vipBeans.get(position);

                if (vipBean != null) {
                    Intent intent = new Intent(VipSearchResultActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods",vipBean);
                    // The bean sits in a Bundle under "goods", and that Bundle is stored under the
                    // intent extra "goods", so the details screen must unwrap both levels.
                    intent.putExtra("goods",bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @OnClick({R.id.right_icon, R.id.tv_left, R.id.jiage_st, R.id.yongjin_st, R.id.xiaoliang_st})
    public void onViewClicked(View view) {
        Drawable drawable = getResources().getDrawable(R.mipmap.sort_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable drawable2 = getResources().getDrawable(R.mipmap.sort_normal);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        // Each sort button toggles between two codes and starts a refresh; from any other sort the
        // first tap picks its first code. Example: sort "5", tap price gives "1"; tap again gives
        // "2" with the price button showing the selected icon.
        switch (view.getId()) {
            case R.id.jiage_st:
                sort_gz = "3";

                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setCompoundDrawables(null, null, drawable2, null);
                    selectView(0, true);
                } else if ("2".equals(sort)) {
                    sort = "1";
                    selectView(0, false);
                } else {
                    sort = "1";
                    selectView(0, false);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.right_icon:
                // Posting defers the scroll until the list has finished any pending layout pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.xiaoliang_st:
                xiaoliangSt.setCompoundDrawables(null, null, drawable2, null);
                if ("4".equals(sort)) {
                    sort = "7";
                    selectView(1, false);
                } else if ("7".equals(sort)) {
                    sort = "4";
                    selectView(1, true);
                } else {
                    sort = "4";
                    selectView(1, true);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.yongjin_st:
                sort_gz = "14";
                yongjinSt.setCompoundDrawables(null, null, drawable2, null);
                if ("5".equals(sort)) {
                    sort = "8";
                    selectView(2, false);
                } else if ("8".equals(sort)) {
                    sort = "5";
                    selectView(2, true);
                } else {
                    sort = "5";
                    selectView(2, true);
                }
                refreshLayout.autoRefresh();
                break;
        }
    }

    private String keyword = "";
    private boolean hasdata = true;
    Gson gson = new Gson();
    /**
     * Builds the page request from keyword, sort and indexNum, 10 items per page, and merges the
     * reply into vipBeans. Example: sort "7", indexNum 3 sends SALES, order 0, page 3. Any sort
     * value not listed sends no field_name or order.
     */
    private void getGoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("channel_type", 3);
        params.put("page_size", 10);
        if ("1".equals(sort)) {
            params.put("field_name", "PRICE");
            params.put("order", 1);
        }
        if ("2".equals(sort)) {
            params.put("field_name", "PRICE");
            params.put("order", 0);
        }
        if ("4".equals(sort)) {
            params.put("field_name", "SALES");
            params.put("order", 1);
        }
        if ("7".equals(sort)) {
            params.put("field_name", "SALES");
            params.put("order", 0);
        }
        if ("5".equals(sort)) {
            params.put("field_name", "DISCOUNT");
            params.put("order", 1);
        }
        if ("8".equals(sort)) {
            params.put("field_name", "DISCOUNT");
            params.put("order", 0);
        }
        params.put("page", indexNum);

        HttpUtils.post("https://api.shop-backend.example/app.php?c=Vip&a=getKeywordGoods", params, new onOKJsonHttpResponseHandler<VIPBean>( new TypeToken<Response<VIPBean>>() {}) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The activity may be gone when the reply arrives, and its views are cleared by
                // unbind in onDestroy.
                if (isDestroyed()) return;
                showToast(responseString);
                // A failed load-more asks for the same page next time.
                if (indexNum > 1) indexNum--;
                // Both are closed because the failed request may have come from either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown for every request, including load-more pages.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                if (isDestroyed()) return;
                if (response.isSuccess()) {
                    // Page 1 comes from a refresh or a new sort, so old results are dropped; later
                    // pages are appended.
                    if (indexNum == 1) {
                        vipBeans.clear();
                    }
                    List<VIPBean> resultList = response.getData().getList();
                    // An empty page marks the end of the results; a shorter but non-empty page
                    // still allows another load-more.
                    hasdata = !resultList.isEmpty();
                    vipBeans.addAll(resultList);
                    shopRecyclerAdapter.notifyDataSetChanged();
                } else {
                    // A server-side error leaves the list and page number unchanged.
                    showToast(response.getMsg());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });
    }

    private TextView[] textViews;

    /**
     * Resets all three buttons to black text with the normal icon, then colors the chosen one
     * gold; only when up is true does it also get the selected icon. Example: index 2, up false
     * gives the discount button gold text with the normal icon.
     */
    private void selectView(int index, boolean up) {

        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.black));
            Drawable drawable = getResources().getDrawable(R.mipmap.sort_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        if (up) {
            Drawable drawable = getResources().getDrawable(R.mipmap.sort_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, drawable, null);
        }

        textViews[index].setTextColor(getResources().getColor(R.color.gold));

    }

    /**
     * Estimates the scroll offset as position × height of the first visible row, minus that row's
     * top. This treats every row as the same height. Example: position 3, height 200, top -50
     * gives 650. With no row on screen (an empty list) it is 0.
     */
    public int getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) return 0;
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super so the base class finishes its own teardown before the bound views are
        // cleared.
        unbinder.unbind();
    }
}
