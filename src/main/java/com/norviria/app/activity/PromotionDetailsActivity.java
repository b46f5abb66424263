/*
 * Inflates activity_promotion_details and binds the views with ButterKnife right after
 * setContentView, so the fields can be used from then on. ButterKnife requires every bound id and
 * every click id, so the layout must contain them all, each with a view type castable to its
 * field, or bind throws. Every click in the list goes to onViewClicked, where only tv_left has an
 * effect.
 */
package com.norviria.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.utils.MyScrollView;
import com.norviria.app.utils.RoundImageView2;
import com.norviria.app.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Holds the views its binding sets; tv_left closes it.
 */
public class PromotionDetailsActivity extends BaseActivity {
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    /**
     * Some field names do not follow their ids (ll_pj → ss, img_rr → imgSmoke, about_recommend →
     * aboutComment), so trace views by id when matching them against the layout.
     */
    @BindView(R.id.ll_pj)
    LinearLayout ss;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_mm)
    LinearLayout ll_mm;
    @BindView(R.id.txt_left4)
    TextView tvLeft4;
    @BindView(R.id.txt_left5)
    TextView tvLeft5;
    @BindView(R.id.ll_right)
    TextView llRight;
    /**
     * PddDetailsActivity uses the same homeBanner id but binds it as Banner. Each activity's
     * layout must therefore use the matching banner widget.
     */
    @BindView(R.id.homeBanner)
    MZBannerView homeBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * The group and its four buttons are bound separately. Each id must be present even though
     * only the group holds the selection.
     */
    @BindView(R.id.rg_top)
    RadioGroup tpGroup;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_four)
    RadioButton rbFour;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.about_recommend)
    LinearLayout aboutComment;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.txt_goods_comment_num)
    TextView txtGoodsCommentNum;
    @BindView(R.id.img_rr)
    ImageView imgSmoke;
    @BindView(R.id.ll_smoke)
    LinearLayout llSMoke;
    @BindView(R.id.txt_sm_txt)
    TextView smTxt;
    @BindView(R.id.ll_flow)
    FlowLayout llFlow;
    @BindView(R.id.comment_img)
    CircleImageView commentImg;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.img_shop)
    RoundImageView2 imgShop;
    @BindView(R.id.txt_shop_title)
    TextView txtShopTitle;
    @BindView(R.id.txt_shop_comment)
    TextView txtShopComment;
    @BindView(R.id.txt_a)
    TextView txtA;
    @BindView(R.id.txt_b)
    TextView txtB;
    @BindView(R.id.txt_c)
    TextView txtC;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.about_recommend_list)
    RecyclerView aboutListView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    /**
     * commis is both a bound LinearLayout and a click target in the list below.
     */
    @BindView(R.id.commis)
    LinearLayout commis;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_promotion_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * The listed ids that have no field (ll_home, txt_finish, txt_tobuy, tv_finish and the copy_*
     * buttons) must still exist in activity_promotion_details, or the bind fails.
     */
    @OnClick({R.id.tv_left, R.id.txt_left4, R.id.ll_right, R.id.view_zz, R.id.lll_vip, R.id.commis, R.id.ll_home, R.id.txt_finish, R.id.txt_tobuy, R.id.copy_taobao_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone, R.id.copy_friends_btn, R.id.tv_finish})
    public void onViewClicked(View view) {
        // All other listed ids arrive here and fall through without effect. Further actions need
        // their own getId() branches.
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }
}
