/*
 * Binds the title, the header left view, the image ViewPager and the save button of the big-image
 * activity into its fields, and sends clicks on the header left view to the activity's onClick.
 * The clicked view is also kept in headerLeftView so that unbind can remove its listener. unbind
 * clears the activity fields first, then the listener, and can run only once.
 */
package com.norviria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;

public class TaskBigImgActivity_ViewBinding implements Unbinder {
  private TaskBigImgActivity target;

  private View headerLeftView;

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBigImgActivity_ViewBinding(final TaskBigImgActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'headerTitle'", TextView.class);
    // The view is found first and cast after, because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'headerLeftImg' and method 'onClick'");
    target.headerLeftImg = Utils.castView(view, R.id.tv_left, "field 'headerLeftImg'", TextView.class);
    headerLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
    // being dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.bigImgVp = Utils.findRequiredViewAsType(source, R.id.big_img_vp, "field 'bigImgVp'", ViewPager.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBigImgActivity target = this.target;
    // A second unbind throws here, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerLeftImg = null;
    target.bigImgVp = null;
    target.btn_save = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
  }
}
