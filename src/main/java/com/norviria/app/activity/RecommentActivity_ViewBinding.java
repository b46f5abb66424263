/*
 * Binds tv_left, tv_title, a MagicIndicator tab bar and a ViewPager into RecommentActivity's
 * fields, and sends debounced clicks on tv_left to onViewClicked(), which takes no arguments.
 * Construction throws if any of the four ids is missing or has the wrong type. unbind nulls the
 * four fields and removes the tv_left listener, and a second unbind throws.
 */
package com.norviria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;
import com.norviria.app.widget.indicator.MagicIndicator;

public class RecommentActivity_ViewBinding implements Unbinder {
  private RecommentActivity target;

  /**
   * Held separately from target.tvLeft because unbind nulls that field before it detaches this
   * view's listener.
   */
  private View tvLeftView;

  @UiThread
  public RecommentActivity_ViewBinding(RecommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommentActivity_ViewBinding(final RecommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the lookups happen here. Pairing tabBar with viewpager and giving the pager an adapter
    // are left to the activity.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.viewpager = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
