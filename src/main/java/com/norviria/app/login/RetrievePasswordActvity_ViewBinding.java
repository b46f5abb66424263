/*
 * Binds ten views of the retrieve-password activity to its fields by resource id, and clears those
 * fields again. The constructors look each view up under a root view and store it on the activity;
 * unbind reverses this. The held activity is the only state, so unbind works once per binding.
 */
package com.norviria.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norviria.app.R;

public class RetrievePasswordActvity_ViewBinding implements Unbinder {
  private RetrievePasswordActvity target;

  @UiThread
  public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under the root or the view has a
    // different type.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextInputEditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", TextInputEditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_fnish = Utils.findRequiredViewAsType(source, R.id.tv_fnish, "field 'tv_fnish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActvity target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding views after unbinding.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.btn_code = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;
    target.tv_register = null;
    target.tv_fnish = null;
  }
}
