/*
 * Connects WelActivity to its layout: it fills three TextView fields from the given root view and
 * routes clicks on five views to target.onViewClicked. The views are kept in fields only so that
 * unbind can remove their listeners. unbind then clears the target's fields, and it may be called
 * only once.
 */
package com.norviria.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;

public class WelActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private WelActivity target;

  private View btnOne1View;

  private View btnOne3View;

  private View tvLoginFastView;

  private View tvLoginPhoneView;

  private View tvLoginWxView;

  @UiThread
  public WelActivity_ViewBinding(WelActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelActivity_ViewBinding(final WelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or of another type, so the layout must
    // contain all three ids.
    target.txt_agreement = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'txt_agreement'", TextView.class);
    target.txt_agreement2 = Utils.findRequiredViewAsType(source, R.id.txt_agreement2, "field 'txt_agreement2'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_one1, "method 'onViewClicked'");
    btnOne1View = view;
    // Each of the five listeners debounces repeated clicks and passes on the clicked view, so
    // onViewClicked receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one3, "method 'onViewClicked'");
    btnOne3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_fast, "method 'onViewClicked'");
    tvLoginFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onViewClicked'");
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "method 'onViewClicked'");
    tvLoginWxView = view;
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
    WelActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_agreement = null;
    target.txt_agreement2 = null;
    target.tv_register = null;

    // Listeners are removed before the references are dropped, so the views no longer hold code
    // that calls the old target.
    btnOne1View.setOnClickListener(null);
    btnOne1View = null;
    btnOne3View.setOnClickListener(null);
    btnOne3View = null;
    tvLoginFastView.setOnClickListener(null);
    tvLoginFastView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvLoginWxView.setOnClickListener(null);
    tvLoginWxView = null;
  }
}
