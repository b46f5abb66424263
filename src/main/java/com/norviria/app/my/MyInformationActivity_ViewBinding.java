/*
 * Connects MyInformationActivity to its layout. The constructor looks up each annotated view by
 * id, assigns it to the matching activity field, and gives the six click targets a debouncing
 * listener that calls onViewClicked. The one-argument form uses the window's decor view as the
 * source, so the layout must already be set. unbind clears each field and detaches each listener,
 * and may run only once: a second call throws.
 */
package com.norviria.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;
import com.norviria.app.widget.AutoClearEditText;
import com.norviria.app.widget.CircleImageView;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  /**
   * Each of these holds a view that received a click listener, kept so unbind can remove it; for
   * ll_avater and tv_finish these are the only references, since the activity has no field for
   * them.
   */
  private View view2131297437;
  private View view2131297495;
  private View view2131297422;
  private View view2131297346;
  private View view2131296893;
  private View view2131297418;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the whole window as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found under source or the view has another
    // type; the description string names the field in that error.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131297437 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so two taps in the same instant give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", CircleImageView.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", AutoClearEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", AutoClearEditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", AutoClearEditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", AutoClearEditText.class);
    target.et_five = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'et_five'", AutoClearEditText.class);
    target.et_six = Utils.findRequiredViewAsType(source, R.id.et_six, "field 'et_six'", AutoClearEditText.class);
    target.et_seven = Utils.findRequiredViewAsType(source, R.id.et_seven, "field 'et_seven'", AutoClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClicked'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_adress'", AutoClearEditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.cb_sex_man = Utils.findRequiredViewAsType(source, R.id.cb_sex_man, "field 'cb_sex_man'", RadioButton.class);
    target.cb_sex_woman = Utils.findRequiredViewAsType(source, R.id.cb_sex_woman, "field 'cb_sex_woman'", RadioButton.class);
    // ll_avater and tv_finish are click targets only, so they are found without a cast or a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.ll_avater, "method 'onViewClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationActivity target = this.target;
    // Clearing target before the rest makes any later unbind call fail with the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of a bound field in the activity would hit null.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.iv_avater = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;
    target.et_five = null;
    target.et_six = null;
    target.et_seven = null;
    target.tv_four = null;
    target.tv_address = null;
    target.et_adress = null;
    target.rg_sex = null;
    target.cb_sex_man = null;
    target.cb_sex_woman = null;

    // Removing each listener breaks its link to target before the stored view is dropped.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
  }
}
