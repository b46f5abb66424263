/*
 * Fills one team-member row per TeamNewModel.ResultBean from the item_team_detail layout: the
 * Glide avatar, the nickname, the phone with a copy button, the join time and the recommend count.
 * convert runs on every bind, including for rows recycled from another item. For that reason each
 * view and the copy listener are set again on every call, so that no value from an earlier item is
 * left behind.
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
class TeamAdapter extends BaseQuickAdapter<TeamNewModel.ResultBean, BaseViewHolder> {

    public TeamAdapter(List<TeamNewModel.ResultBean> data) {
        super(R.layout.item_team_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamNewModel.ResultBean item) {
        // DiskCacheStrategy.ALL caches both the source and the resized image. The app icon shows
        // while the image loads and when it fails, and dontAnimate skips the fade when a recycled
        // row changes its image.
        Glide.with(mContext).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.app_icon).placeholder(R.mipmap.app_icon).dontAnimate()
                .into(new GlideDrawableImageViewTarget(helper.getView(R.id.civ_head)));
        // A null or empty nickname is shown as asterisks.
        if (TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.txt_name, "******");
        } else {
            helper.setText(R.id.txt_name, item.getNickname());
        }

        // The copy button is visible only when there is a phone number. Otherwise the text says
        // "no phone number yet" and the button is hidden.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, item.getPhone());
            helper.setVisible(R.id.tv_phone_copy, true);
        } else {
            helper.setText(R.id.tv_phone, "暂无手机号");
            helper.setVisible(R.id.tv_phone_copy, false);
        }
        // A new listener is set on every bind, so a click copies the phone of the item now in the
        // row.
        helper.getView(R.id.tv_phone_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setPrimaryClip(mContext, item.getPhone());
                ToastTools.showLong(mContext, "手机号复制成功");
            }
        });

        // The text shows the label "join time:" followed by the raw register time.
        helper.setText(R.id.txt_attribute, "加入时间：" + item.getRegister_time());
        helper.setText(R.id.txt_num, item.getRecommendCount());
    }
}
