/*
 * Connects VipSearchResultActivity to its layout: the constructor looks up each annotated view
 * under a root, stores it in the activity's field, and routes clicks on five of them to
 * onViewClicked. The clickable views are also kept in this object so that unbind can later detach
 * their listeners and drop all references. unbind may run only once per binding.
 */
package com.norviria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;
import com.norviria.app.utils.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipSearchResultActivity_ViewBinding implements Unbinder {
  private VipSearchResultActivity target;

  private View view2131297437;

  private View view2131297153;

  private View view2131296843;

  private View view2131297789;

  private View view2131297794;

  @UiThread
  public VipSearchResultActivity_ViewBinding(VipSearchResultActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by
    // setContentView, which must therefore come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipSearchResultActivity_ViewBinding(final VipSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The text passed in names the field and method for the error thrown when the view is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297437 = view;
    // The debouncing listener drops further taps until the main thread's next frame, so a quick
    // double tap cannot trigger the same sort or refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no click listener, so only a field is filled.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
    target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
    target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
    target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tuiguangSt is bound though not clickable, so the activity can hide it in initData.
    target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipSearchResultActivity target = this.target;
    // A second call throws rather than clearing again, since every field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rightIcon = null;
    target.jiageSt = null;
    target.xiaoliangSt = null;
    target.yongjinSt = null;
    target.tuiguangSt = null;

    // Detaching the listeners keeps the views from holding callbacks into the destroyed activity.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
  }
}
