/*
 * Looks up the views of a PromotionDetailsActivity layout, stores them in the activity's fields,
 * and sends debounced clicks on fifteen of those views to its single onViewClicked(View) method.
 * The one-argument constructor searches under the activity window's decor view, while the
 * two-argument one searches under any root it is given. Every id must be found under that root or
 * construction throws. Each clickable view is also kept in a private field here so that unbind can
 * detach its listener. unbind then nulls the activity's bound fields and drops those listeners,
 * and it throws if it runs a second time.
 */
package com.norviria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;
import com.norviria.app.utils.MyScrollView;
import com.norviria.app.utils.RoundImageView2;
import com.norviria.app.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.FlowLayout;

public class PromotionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is null once unbind has run, and that is how a
   * second unbind is detected.
   */
  private PromotionDetailsActivity target;

  /**
   * Kept apart from target.tvLeft because unbind nulls the activity's fields before it detaches
   * listeners. It needs its own reference to tv_left at that point, and the other ...View fields
   * here serve the same purpose for their ids.
   */
  private View tvLeftView;

  private View txtLeft4View;

  private View llRightView;

  private View zzView;

  private View lllVipView;

  private View commisView;

  /**
   * From here down, the views have no field in the activity, so these private references are the
   * only handle unbind has on them.
   */
  private View llHomeView;

  private View txtFinishView;

  private View txtTobuyView;

  private View copyTaobaoBtnView;

  private View copyFriendsCicleBtnView;

  private View copyFriendsQqView;

  private View copyFriendsCicleZoneView;

  private View copyFriendsBtnView;

  private View tvFinishView;

  @UiThread
  public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // when this runs; otherwise the required ids are not found and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailsActivity_ViewBinding(final PromotionDetailsActivity target, View source) {
    // Set first so that unbind can find the activity. If a lookup below throws, the activity
    // fields assigned before it stay set.
    this.target = target;

    View view;
    // Finds the view by id under source and casts it to the given class. The quoted text only
    // names the field in the exception raised when the id is absent or the type does not match.
    target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'ss'", LinearLayout.class);
    // When a view is both a field and a click target, the lookup and the cast are done separately.
    // That way the uncast View can also be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap reaches onViewClicked once. Every listener here passes on the clicked
    // view, so onViewClicked has to tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_mm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'll_mm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_left4, "field 'tvLeft4' and method 'onViewClicked'");
    target.tvLeft4 = Utils.castView(view, R.id.txt_left4, "field 'tvLeft4'", TextView.class);
    txtLeft4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeft5 = Utils.findRequiredViewAsType(source, R.id.txt_left5, "field 'tvLeft5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    // The ll_right view must be a TextView or a subclass of it, or castView throws here.
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", TextView.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so view_zz may be any view type.
    target.zz = view;
    zzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lll_vip, "field 'lll_vip' and method 'onViewClicked'");
    // The lll_vip view must be an ImageView or a subclass of it.
    target.lll_vip = Utils.castView(view, R.id.lll_vip, "field 'lll_vip'", ImageView.class);
    lllVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The group and its four buttons are looked up separately, and no checked-change listener is
    // registered on any of them here.
    target.tpGroup = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'tpGroup'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.share_fl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'share_fl'", FrameLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.title_share_tv = Utils.findRequiredViewAsType(source, R.id.title_share_tv, "field 'title_share_tv'", TextView.class);
    target.tv_for_share = Utils.findRequiredViewAsType(source, R.id.tv_for_share, "field 'tv_for_share'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The field and id names differ here (about_recommend goes into aboutComment), as they do for
    // img_rr into imgSmoke and rg_top into tpGroup. Search by id when tracing a view from the
    // layout.
    target.aboutComment = Utils.findRequiredViewAsType(source, R.id.about_recommend, "field 'aboutComment'", LinearLayout.class);
    target.after_coupon_share_tv = Utils.findRequiredViewAsType(source, R.id.after_coupon_share_tv, "field 'after_coupon_share_tv'", TextView.class);
    target.price_share_tv = Utils.findRequiredViewAsType(source, R.id.price_share_tv, "field 'price_share_tv'", TextView.class);
    target.erweima_tv = Utils.findRequiredViewAsType(source, R.id.erweima_tv, "field 'erweima_tv'", ImageView.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
    target.txtGoodsCommentNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_comment_num, "field 'txtGoodsCommentNum'", TextView.class);
    target.imgSmoke = Utils.findRequiredViewAsType(source, R.id.img_rr, "field 'imgSmoke'", ImageView.class);
    target.llSMoke = Utils.findRequiredViewAsType(source, R.id.ll_smoke, "field 'llSMoke'", LinearLayout.class);
    target.smTxt = Utils.findRequiredViewAsType(source, R.id.txt_sm_txt, "field 'smTxt'", TextView.class);
    target.llFlow = Utils.findRequiredViewAsType(source, R.id.ll_flow, "field 'llFlow'", FlowLayout.class);
    target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", CircleImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    // MyScrollView, RoundImageView2 and CircleImageView are app classes, so the views inflated for
    // these ids must be those classes or their subclasses.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", RoundImageView2.class);
    target.txtShopTitle = Utils.findRequiredViewAsType(source, R.id.txt_shop_title, "field 'txtShopTitle'", TextView.class);
    target.txtShopComment = Utils.findRequiredViewAsType(source, R.id.txt_shop_comment, "field 'txtShopComment'", TextView.class);
    target.txtA = Utils.findRequiredViewAsType(source, R.id.txt_a, "field 'txtA'", TextView.class);
    target.txtB = Utils.findRequiredViewAsType(source, R.id.txt_b, "field 'txtB'", TextView.class);
    target.txtC = Utils.findRequiredViewAsType(source, R.id.txt_c, "field 'txtC'", TextView.class);
    target.hh2 = Utils.findRequiredViewAsType(source, R.id.hh2, "field 'hh2'", TextView.class);
    // Only the lookup happens here. No adapter or layout manager is attached, so the activity has
    // to supply both before the list can show items.
    target.aboutListView = Utils.findRequiredViewAsType(source, R.id.about_recommend_list, "field 'aboutListView'", RecyclerView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commis, "field 'commis' and method 'onViewClicked'");
    target.commis = Utils.castView(view, R.id.commis, "field 'commis'", LinearLayout.class);
    commisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, only a click handler is bound and the activity gets no field for the view. The
    // id must still exist under source, or construction throws.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_finish and tv_finish are separate ids that both reach the same onViewClicked, so that
    // method has to check for each of them.
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onViewClicked'");
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tobuy, "method 'onViewClicked'");
    txtTobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_taobao_btn, "method 'onViewClicked'");
    copyTaobaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onViewClicked'");
    copyFriendsCicleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
    copyFriendsQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
    copyFriendsCicleZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onViewClicked'");
    copyFriendsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes and drops each stored click listener.
   * Each anonymous listener captures the final target, so leaving one attached would keep the
   * activity reachable from its view.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailsActivity target = this.target;
    // Guards against a double unbind: this.target is nulled just below, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in the activity must not use these fields, because each one is null
    // until a new binding is made.
    target.headView = null;
    target.ss = null;
    target.tvLeft = null;
    target.ll_mm = null;
    target.tvLeft4 = null;
    target.tvLeft5 = null;
    target.llRight = null;
    target.homeBanner = null;
    target.titleTv = null;
    target.storeNameTv = null;
    target.afterCouponTv = null;
    target.priceTv = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tvShare = null;
    target.txt_coupon = null;
    target.zz = null;
    target.llShare = null;
    target.lll_vip = null;
    target.tv_num = null;
    target.tpGroup = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbFour = null;
    target.rbThree = null;
    target.share_fl = null;
    target.iv = null;
    target.rootRl = null;
    target.title_share_tv = null;
    target.tv_for_share = null;
    target.txtAddress = null;
    target.aboutComment = null;
    target.after_coupon_share_tv = null;
    target.price_share_tv = null;
    target.erweima_tv = null;
    target.webDetail = null;
    target.storeSoldNum = null;
    target.txtGoodsCommentNum = null;
    target.imgSmoke = null;
    target.llSMoke = null;
    target.smTxt = null;
    target.llFlow = null;
    target.commentImg = null;
    target.commentName = null;
    target.commentContent = null;
    target.imgShop = null;
    target.txtShopTitle = null;
    target.txtShopComment = null;
    target.txtA = null;
    target.txtB = null;
    target.txtC = null;
    target.hh2 = null;
    target.aboutListView = null;
    target.txtTime = null;
    target.commis = null;

    // Setting the listener to null is what releases the anonymous listener and its captured
    // target. Each view bound in the constructor needs a matching pair of lines here.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    txtLeft4View.setOnClickListener(null);
    txtLeft4View = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    zzView.setOnClickListener(null);
    zzView = null;
    lllVipView.setOnClickListener(null);
    lllVipView = null;
    commisView.setOnClickListener(null);
    commisView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
    txtTobuyView.setOnClickListener(null);
    txtTobuyView = null;
    copyTaobaoBtnView.setOnClickListener(null);
    copyTaobaoBtnView = null;
    copyFriendsCicleBtnView.setOnClickListener(null);
    copyFriendsCicleBtnView = null;
    copyFriendsQqView.setOnClickListener(null);
    copyFriendsQqView = null;
    copyFriendsCicleZoneView.setOnClickListener(null);
    copyFriendsCicleZoneView = null;
    copyFriendsBtnView.setOnClickListener(null);
    copyFriendsBtnView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
