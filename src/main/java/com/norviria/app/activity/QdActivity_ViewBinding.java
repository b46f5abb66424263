/*
 * Binds QdActivity's txt_money view into its txtMoney field and sends debounced clicks on btn_ok
 * to the activity's onViewClicked(), which takes no arguments. unbind nulls txtMoney and removes
 * the btn_ok listener, and a second call to unbind throws.
 */
package com.norviria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;

public class QdActivity_ViewBinding implements Unbinder {
  private QdActivity target;

  private View btnOkView;

  @UiThread
  public QdActivity_ViewBinding(QdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QdActivity_ViewBinding(final QdActivity target, View source) {
    this.target = target;

    View view;
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    // btn_ok has no activity field, but it must still exist under source; a missing id throws
    // during construction. The View is kept only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMoney = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
