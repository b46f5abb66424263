/*
 * Binds the new-shop activity's title bar, list, refresh layout and right icon to its fields, with
 * only the right icon wired to the activity's click handler, and undoes this in unbind. The
 * one-argument constructor looks views up under the window's decor view, so the content view must
 * be set first.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopNewActivity_ViewBinding implements Unbinder {
  private ShopNewActivity target;

  /**
   * Kept only so unbind can remove the icon's listener.
   */
  private View rightIconView;

  @UiThread
  public ShopNewActivity_ViewBinding(ShopNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNewActivity_ViewBinding(final ShopNewActivity target, View source) {
    this.target = target;

    View view;
    // tv_left gets no listener here, unlike in the order-detail binding; each lookup throws if its
    // id is missing.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewActivity target = this.target;
    // A second unbind fails here before the listener field, already null, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.rightIcon = null;
    target.refreshLayout = null;

    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
