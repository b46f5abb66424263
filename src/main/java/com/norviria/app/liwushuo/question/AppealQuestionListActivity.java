/*
 * Shows one appeal's reason and reply thread, and sends new replies. onCreate sets retrofit and
 * appealId first, because both requests read them, and ends by calling getAppealDetails. That
 * request refills listArray, the list the adapter was built on. Submit checks the text, drops
 * quick repeat taps and calls reply. On code 10000, reply clears the input and calls
 * getAppealDetails again so the new reply shows.
 */
package com.norviria.app.liwushuo.question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.AppealModel;
import com.norviria.app.liwushuo.model.BaseResponse;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.GlideUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The messages of the appeal named by the "appealId" extra. Unless "isShow" marks the appeal
 * closed, the user can reply; a sent reply sets RESULT_OK so the caller reloads.
 */
public class AppealQuestionListActivity extends BaseLwsActivity {
    /**
     * The adapter's own list; it is cleared and refilled in place, never replaced.
     */
    List<AppealModel.DataBean.ListBean> listArray = new ArrayList<>();
    BaseQuickAdapter<AppealModel.DataBean.ListBean, BaseViewHolder> adapter;
    TextView tv_type;
    EditText et_content;
    Retrofit retrofit;
    String appealId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_question_list);
        setTitle("申诉详情");
        // Built before any request, since both getAppealDetails and reply create their services
        // from it.
        retrofit = AppealQuestionActivity.tokenRetrofit(this);
        appealId = getIntent().getStringExtra("appealId");
        tv_type = findViewById(R.id.tv_type);
        et_content = findViewById(R.id.et_content);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows one message's replier, time and text.
        adapter = new BaseQuickAdapter<AppealModel.DataBean.ListBean, BaseViewHolder>(R.layout.item_appeal_reply, listArray) {
            @Override
            protected void convert(BaseViewHolder helper, AppealModel.DataBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getReplierName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_content, item.getContent());
                // The image view is shown only when there is an image URL, the same case in which
                // Glide is asked to load one.
                helper.setGone(R.id.iv_img, !TextUtils.isEmpty(item.getContentImg()));
                if (!TextUtils.isEmpty(item.getContentImg())) {
                    GlideUtils.load(AppealQuestionListActivity.this, item.getContentImg(), helper.getView(R.id.iv_img));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Hidden only when isShow is true; a missing extra counts as false and keeps the reply bar
        // visible.
        findViewById(R.id.ll_reply).setVisibility(getIntent().getBooleanExtra("isShow", false) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input returns before XClickUtil, so it does not start the two-second
                // window.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastTools.showLong(AppealQuestionListActivity.this, "请输入回复内容");
                    return;
                }
                // XClickUtil restamps the time on every call, so after the first tap, taps less
                // than 2000 ms apart are all dropped, not only the second one.
                if (!XClickUtil.isFastDoubleClick(v, 2000)) {
                    reply();
                }
            }
        });
        getAppealDetails();
    }

    private void getAppealDetails() {
        retrofit.create(ApiService.appealDetails.class).get(AppUtils.getuUserId(this), appealId).enqueue(new Callback<AppealModel>() {
            @Override
            public void onResponse(Call<AppealModel> call, retrofit2.Response<AppealModel> response) {
                // A missing body or data leaves the screen unchanged and shows no message;
                // Retrofit gives a null body for non-2xx responses.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                tv_type.setText("申诉原因：" + response.body().getData().getAppealTypeName());
                // Clearing first makes a reload replace the thread rather than append to it; a
                // null list leaves it empty.
                listArray.clear();
                if (response.body().getData().getList() != null) {
                    listArray.addAll(response.body().getData().getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<AppealModel> call, Throwable t) {
                t.printStackTrace();
                ToastTools.showShort(AppealQuestionListActivity.this, "请求失败，稍后重试");
            }
        });
    }

    private void reply() {
        // Hidden in both callbacks, so the progress ends on success and on failure alike.
        showProgressMum();
        retrofit.create(ApiService.replierAppeal.class)
                .get(AppUtils.getuUserId(this), appealId, et_content.getText().toString(), "")
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                        hideProgressMum();
                        // A null body shows nothing; otherwise the server's message shows whatever
                        // the code.
                        if (response.body() != null) {
                            ToastTools.showLong(AppealQuestionListActivity.this, response.body().getMessage());
                            // Other codes keep the typed text so it can be sent again.
                            if (response.body().getCode() == 10000) {
                                et_content.setText("");
                                setResult(RESULT_OK);
                                getAppealDetails();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        t.printStackTrace();
                        hideProgressMum();
                        ToastTools.showShort(AppealQuestionListActivity.this, "请求失败，稍后重试");
                    }
                });
    }
}
