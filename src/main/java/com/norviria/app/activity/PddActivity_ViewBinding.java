/*
 * Binds views of a PddActivity layout into the activity's fields and wires one click handler, then
 * undoes both on unbind. Either constructor looks up each required view by id under a source view
 * and casts it to the field's type. unbind may run once; after it, the activity's bound fields are
 * null.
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
import com.norviria.app.widget.AutoClearEditText;
import com.norviria.app.widget.indicator.MagicIndicator;

public class PddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private PddActivity target;

  /**
   * Kept apart from target.tvLeft so unbind can still detach the listener after that field is
   * cleared.
   */
  private View tvLeftView;

  @UiThread
  public PddActivity_ViewBinding(PddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddActivity_ViewBinding(final PddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // A tap that comes before the previous click's debounce has reset is dropped, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AutoClearEditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_search = null;
    target.tabBar = null;
    target.tv_title = null;
    target.viewpager = null;

    // Dropping the listener releases the anonymous class's hold on the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
