/*
 * A tap on search reads the keyword, resets pageNo to 1 and posts the first page. The adapter's
 * load-more listener posts further pages while pageNoTotal >= pageNo. pageNo is the next page to
 * request, and pageNoTotal holds the server's count, read as a number of pages. Together these two
 * fields decide when the list ends. Each response clears the list only for page 1, appends results
 * only when status is 1, and then refreshes the adapter.
 */
package com.norviria.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.bean.TeamNewModel;
import com.norviria.app.common.SPUtils;
import com.norviria.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Searches the user's team (both levels) by nickname or phone through App/myTeam with "keyword",
 * 20 members a page.
 */
public class SearchTeamInComeActivity extends BaseActivity {
    private EditText etSearch;
    private TeamAdapterSearch teamAdapter;
    /**
     * This list backs the adapter directly. Clearing and appending here, followed by
     * notifyDataSetChanged, is how the shown rows change.
     */
    private ArrayList<TeamNewModel.ResultBean> teamList = new ArrayList<>();
    private String keyword = "";
    private int pageNo = 1;
    private int pageNoTotal = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_team);
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        teamAdapter = new TeamAdapterSearch(teamList);
        recyclerView.setAdapter(teamAdapter);
        teamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This is the same test that runs after each response. With a count of 3, pages
                // 1–3 load, and once pageNo reaches 4 the footer switches to its end state.
                if (pageNoTotal >= pageNo) {
                    search();
                } else {
                    teamAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("搜索团队成员");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is fixed at tap time, so later pages reuse it even if the field is
                // edited in the meantime.
                keyword = getTextEditValue(etSearch);
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入昵称或手机号");
                    return;
                }
                pageNo = 1;
                search();
            }
        });
    }

    private void search() {
        RequestParams params = new RequestParams();
        params.add("uid", SPUtils.getStringData(this, "uid", ""));
        params.add("keyword", keyword);
        params.add("page", pageNo + "");
        params.add("listRows", "20");
        HttpUtils.post("https://api.teamapp.example/app.php?c=App&a=myTeam", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    TeamNewModel model = new Gson().fromJson(responseString, TeamNewModel.class);
                    // Clearing happens before the status check, so a first page that fails for a
                    // new search still empties the old results.
                    if (pageNo == 1) {
                        teamList.clear();
                    }
                    if (model.getStatus() == 1) {
                        teamList.addAll(model.getResult());
                        // Only a status of 1 advances pageNo. Otherwise the same page is requested
                        // again on the next load-more.
                        pageNoTotal = model.getCount();
                        pageNo++;
                    }
                    if (pageNoTotal >= pageNo) {
                        teamAdapter.loadMoreComplete();
                    } else {
                        teamAdapter.loadMoreEnd(true);
                    }
                    teamAdapter.notifyDataSetChanged();
                    // The empty view is set only when nothing came back, for example a first-page
                    // search with no matches.
                    if (teamList.isEmpty()) {
                        teamAdapter.setEmptyView(LayoutInflater.from(SearchTeamInComeActivity.this).inflate(R.layout.view_list_empty, null));
                    }
                } catch (Exception e) {
                    // Gson errors, or a null result list passed to addAll, are caught and logged
                    // here. Changes made before the throw, such as the page-1 clear, stay in
                    // place.
                    e.printStackTrace();
                }
            }
        });
    }
}
