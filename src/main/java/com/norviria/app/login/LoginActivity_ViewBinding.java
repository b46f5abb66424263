/*
 * Binds LoginActivity's view fields to views looked up under a source view, and routes the back
 * and code buttons to onViewClicked through debounced listeners. unbind reverses this by clearing
 * the fields and listeners, and it can run once per binding.
 */
package com.norviria.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be nulled there. Null afterwards marks the binding as
   * cleared.
   */
  private LoginActivity target;

  /**
   * Holds the btn_code view so unbind can remove its listener.
   */
  private View view2131296394;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296348;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextInputEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", TextInputEditText.class);
    target.tv_forgotpsd = Utils.findRequiredViewAsType(source, R.id.tv_forgotpsd, "field 'tv_forgotpsd'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    // The btn_code view is found once, then both cast into btnCode and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    view2131296394 = view;
    // The debouncing listener forwards a click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_two = null;
    target.et_psd = null;
    target.tv_forgotpsd = null;
    target.tv_login = null;
    target.btnCode = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
