/*
 * Adapts TeamNewModel.ResultBean items to item_team_detail rows for the team search list. Each
 * convert call loads the avatar with Glide, shows the nickname or a masked fallback, and shows the
 * phone with a copy button only when one exists. It also fills in the join time and the recommend
 * count. Every view is set again on every bind, because rows are recycled between items.
 */
package com.norviria.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;
import com.norviria.app.bean.TeamNewModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.ToastTools;

import java.util.List;

/**
 *     desc   : 我的团队Adapter
 */
class TeamAdapterSearch extends BaseQuickAdapter<TeamNewModel.ResultBean, BaseViewHolder> {

    public TeamAdapterSearch(List<TeamNewModel.ResultBean> data) {
        super(R.layout.item_team_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamNewModel.ResultBean item) {
        // The app icon is the placeholder and the error image. All caching levels are kept, and
        // dontAnimate stops fades on recycled rows.
        Glide.with(mContext).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.app_icon).placeholder(R.mipmap.app_icon).dontAnimate()
                .into(new GlideDrawableImageViewTarget(helper.getView(R.id.civ_head)));
        // An empty or null nickname becomes "******".
        if (TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.txt_name, "******");
        } else {
            helper.setText(R.id.txt_name, item.getNickname());
        }

        // With no phone, a placeholder ("no phone number yet") replaces the number and the copy
        // button is hidden.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, item.getPhone());
            helper.setVisible(R.id.tv_phone_copy, true);
        } else {
            helper.setText(R.id.tv_phone, "暂无手机号");
            helper.setVisible(R.id.tv_phone_copy, false);
        }
        // The item captured here is the current row's item. Because the listener is set again on
        // each bind, a recycled row never copies a stale number.
        helper.getView(R.id.tv_phone_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setPrimaryClip(mContext, item.getPhone());
                ToastTools.showLong(mContext, "手机号复制成功");
            }
        });


        // The join time is shown after the label "join time:".
        helper.setText(R.id.txt_attribute, "加入时间：" + item.getRegister_time());
        helper.setText(R.id.txt_num, item.getRecommendCount());
    }

}
