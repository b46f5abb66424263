/*
 * Shows a team statistics screen with a paged member list. initUI wires a vertical RecyclerView to
 * TeamAdapter over teamList, then issues two POSTs: getData fills the summary counts, avatar,
 * nickname and phone, and getTeamList fetches one page of members for the current type. The
 * load-more listener, the two tab clicks and the list response handler share pageNo1, pageNoTotal,
 * type and teamList. A tab click resets pageNo1 to 1, so the next successful response replaces the
 * list instead of appending to it. Each request shows a loading dialog on start and closes it on
 * finish.
 */
package com.norviria.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.CaiNiaoApplication;
import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.bean.TeamNewModel;
import com.norviria.app.common.SPUtils;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamInComeActivity extends BaseActivity {


    @BindView(R.id.line_01)
    TextView line_01;
    @BindView(R.id.line_02)
    TextView line_02;
    @BindView(R.id.a_type)
    TextView a_type;
    @BindView(R.id.b_type)
    TextView b_type;
    @BindView(R.id.edt_money)
    TextView edtMoney;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    @BindView(R.id.txt_eight)
    TextView txtEight;
    @BindView(R.id.txt_nine)
    TextView txtNine;
    @BindView(R.id.txt_ten)
    TextView txtTen;
    @BindView(R.id.txt_eleven)
    TextView txtEleven;
    @BindView(R.id.txt_twelve)
    TextView txtTwelve;
    @BindView(R.id.txt_thirteen)
    TextView txtThirteen;
    @BindView(R.id.txt_fourteen)
    TextView txtFourteen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_chief_copy)
    TextView tv_chief_copy;
    @BindView(R.id.tv_ninkname)
    TextView tv_ninkname;


    /**
     * Adapter over teamList; it also holds the load-more footer state (complete, end, fail) that
     * the list handler sets.
     */
    private TeamAdapter teamAdapter;
    /**
     * Page number sent with the next list request; starts at 1, is incremented after each
     * successful response and is reset to 1 by a tab click.
     */
    private int pageNo1=1;
    /**
     * Last count value reported by the list response, compared with pageNo1 to decide whether
     * another page may be requested.
     */
    private int pageNoTotal=1;
    /**
     * Backing list shared with the adapter, which is why responses change it in place and then
     * notify.
     */
    private ArrayList<TeamNewModel.ResultBean> teamList = new ArrayList<>();

    @BindView(R.id.iv_search)
    ImageView iv_search;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_incomm_2);
        ButterKnife.bind(this);
        //设置数据
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        teamAdapter = new TeamAdapter(teamList);
        recyclerView.setAdapter(teamAdapter);

        // pageNo1 already points at the next page after each successful load
        teamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1 loads with count 3, pageNo1 is 2 and pageNoTotal 3, so
                // pages 2 and 3 are fetched; once pageNo1 reaches 4 the footer is ended without a
                // request.
                if (pageNoTotal >= pageNo1){
                    getTeamList();
                }else {
                    teamAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);
        // Both requests start together; nothing orders their responses relative to each other.
        getData();
        getTeamList();

    }

    @Override
    protected void initData() {
        tv_chief_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone text at click time, so it copies whatever getData last wrote, or
                // the layout's own text if no phone arrived.
                AppUtils.setPrimaryClip(TeamInComeActivity.this,((TextView) findViewById(R.id.tv_chief)).getText().toString());
                ToastTools.showLong(TeamInComeActivity.this, "手机号复制成功");
                }
        });

    }


    //获取团队统计
    private void getData() {
        // The user id comes from shared preferences; an empty string is sent if none was stored.
        String uid = SPUtils.getStringData(this, "uid", "");
        RequestParams params = new RequestParams();
        params.add("uid", uid);
        String token1 = SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", "");
        HttpUtils.post("https://api.teamapp.example/app.php?c=App&a=myTeamStatistics", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure is only logged; the summary views keep their layout values.
                Log.e(">>>", responseString + ">>>");
            }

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    Log.e(">>>", responseString + ">>>");
                    // Only status 1 is treated as success; any other status shows the server's msg
                    // instead.
                    if (object.getInt("status") == 1) {
                        JSONObject jsonObject = new JSONObject(responseString).getJSONObject("result");
                        // getString throws JSONException when a key is absent, so a missing field
                        // stops the rest of this block while views already set keep their new
                        // values.
                        edtMoney.setText(jsonObject.getString("teamCount"));
                        // Each count is put into the R.string.test_text format together with a
                        // label, so that format must take two string arguments in this order.
                        txtOne.setText(String.format(getResources().getString(R.string.test_text), jsonObject.getString("todayTeamCount"),"今日"));
                        txtTwo.setText(String.format(getResources().getString(R.string.test_text), jsonObject.getString("yesterdayTeamCount"),"昨日"));
                        txtThree.setText(String.format(getResources().getString(R.string.test_text), jsonObject.getString("stairCount"),"一级团队"));
                        txtFour.setText(String.format(getResources().getString(R.string.test_text), jsonObject.getString("secondCount"),"二级团队"));

                        // Glide loads the avatar URL into civ_head, showing the app icon while
                        // loading and on error.
                        Glide.with(TeamInComeActivity.this)
                                .load(jsonObject.getString("avatar"))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.app_icon)	//异常时候显示的图片
                                .placeholder(R.mipmap.app_icon)	//加载成功前显示的图片
                                .dontAnimate()//去掉显示动画
                                .into(new GlideDrawableImageViewTarget(findViewById(R.id.civ_head)));
                        // A nickname that is empty or the literal text null is replaced by a mask.
                        if (!TextUtils.isEmpty(jsonObject.getString("nickname"))&&!jsonObject.getString("nickname").equals("null")){
                            ((TextView) findViewById(R.id.tv_ninkname)).setText(jsonObject.getString("nickname"));

                        }else {
                            ((TextView) findViewById(R.id.tv_ninkname)).setText("******");
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("phone"))&&!jsonObject.getString("phone").equals("null")){
                            ((TextView) findViewById(R.id.tv_chief)).setText(jsonObject.getString("phone"));
                        }else {
                            // Without a phone the copy button is hidden but still takes its space;
                            // tv_chief keeps its previous text.
                            tv_chief_copy.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        showToast(object.getString("msg"));
                        // One specific server message also closes the screen after the toast.
                        if ("用户不存在".equals(object.getString("msg"))) {
                            finish();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * List type sent to the server: 1 for the first tab, 2 for the second; changed only in
     * onViewClicked.
     */
    String type = "1";
    /**
     * //获取团队列表
     */
    private void getTeamList() {
        RequestParams params = new RequestParams();
        params.add("uid", SPUtils.getStringData(this, "uid", ""));
        params.add("type", type);
        // Requests 20 rows per page, with pages numbered from 1.
        params.add("page", pageNo1 + "");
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
                // Marks the footer as failed; pageNo1 is unchanged, so the next attempt asks for
                // the same page.
                teamAdapter.loadMoreFail();
            }





            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // Gson maps the whole body onto TeamNewModel; a body that cannot be parsed
                    // throws into the catch below, leaving the list and page counters unchanged.
                    TeamNewModel model = new Gson().fromJson(responseString, TeamNewModel.class);
                    if (model.getStatus() == 1) {

                        // Page 1 replaces the list, which is what makes a tab switch show only the
                        // new type's members.
                        if (pageNo1 == 1) {
                            teamList.clear();
                            teamList.addAll(model.getResult());
                            teamAdapter.loadMoreComplete();
                        } else {
                            teamList.addAll(model.getResult());
                            // getCount is compared with the page just loaded, so it acts as a page
                            // count: with count 3, page 3 completes normally and any higher page
                            // ends the footer.
                            if (model.getCount()>=pageNo1){
                                teamAdapter.loadMoreComplete();
                            } else {
                                teamAdapter.loadMoreEnd(true);
                            }
                        }
                        //物品数据小于10不加载更多
                        if (teamAdapter.getData().size() < 10) {
                            teamAdapter.loadMoreEnd(true);
                        }
                        // Advancing only on success keeps pageNo1 pointing at the next page not
                        // yet fetched.
                        pageNo1++;
                        pageNoTotal=model.getCount();
                        // The adapter shares teamList, so a full refresh follows the in-place
                        // change.
                        teamAdapter.notifyDataSetChanged();
                        //空页面
                        if (teamAdapter.getData().size() == 0) {
                            teamAdapter.setEmptyView(LayoutInflater.from(TeamInComeActivity.this).inflate(R.layout.view_list_empty, null));
                        }
                    }else {
                        //空页面
                        if (teamAdapter.getData().size() == 0) {
                            // A non-1 status also falls back to the empty view when nothing has
                            // been loaded yet; rows already shown stay.
                            teamAdapter.setEmptyView(LayoutInflater.from(TeamInComeActivity.this).inflate(R.layout.view_list_empty, null));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initListener() {

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon opens SearchTeamInComeActivity; no extras are passed here.
                openActivity(SearchTeamInComeActivity.class);
            }
        });
    }


    /**
     * Bound by ButterKnife to the back view and the two tab containers.
     */
    @OnClick({R.id.tv_left, R.id.contain_0, R.id.contain_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.contain_0:
                a_type.setTextColor(getResources().getColor(R.color.colorPrimary));
                b_type.setTextColor(getResources().getColor(R.color.type_unselect));
                line_01.setVisibility(View.VISIBLE);
                line_02.setVisibility(View.INVISIBLE);
                // Resetting the page before the request makes the response clear teamList; the
                // footer state is left to that response.
                pageNo1 = 1;
                type = "1";
                getTeamList();
                break;
            case R.id.contain_1:
                b_type.setTextColor(getResources().getColor(R.color.colorPrimary));
                a_type.setTextColor(getResources().getColor(R.color.type_unselect));
                line_02.setVisibility(View.VISIBLE);
                line_01.setVisibility(View.INVISIBLE);
                pageNo1 = 1;
                type = "2";
                getTeamList();
                break;
        }
    }

}
