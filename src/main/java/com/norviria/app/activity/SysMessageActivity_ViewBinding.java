/*
 * Binds the RecyclerView, SmartRefreshLayout and two TextViews of the system-message screen into
 * the activity's fields, and clears them again in unbind. Construct it once the activity's content
 * view is set, and call unbind once when the views are no longer needed.
 */
package com.norviria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norviria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysMessageActivity_ViewBinding implements Unbinder {
  private SysMessageActivity target;

  @UiThread
  public SysMessageActivity_ViewBinding(SysMessageActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be
    // attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMessageActivity_ViewBinding(SysMessageActivity target, View source) {
    this.target = target;

    target.recyFocus = Utils.findRequiredViewAsType(source, R.id.recy_focus, "field 'recyFocus'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyFocus = null;
    target.refresh = null;
    target.tvLeft = null;
    target.tvTitle = null;
  }
}
