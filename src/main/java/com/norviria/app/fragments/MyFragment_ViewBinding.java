/*
 * Connects a MyFragment to its inflated layout. Eleven views are stored in the fragment's fields,
 * and twenty-four views get a debounced click listener that passes the tapped view to the
 * fragment's onViewClicked. Only txtMarketIncome is both stored and clickable. The fragment keeps
 * no reference to the other click-only views, so this object holds them in its own fields, which
 * lets unbind detach their listeners. The constructor runs on the UI thread with the root view,
 * and unbind must then be called exactly once.
 */
package com.norviria.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norviria.app.R;
import com.norviria.app.widget.CircleImageView;
import com.norviria.app.widget.TimeAxisProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MyFragment target;

  /**
   * Each of these twenty-four fields holds a view that only receives a click listener. It is kept
   * so that unbind can call setOnClickListener(null) on it and then drop it.
   */
  private View txtMarketIncomeView;

  private View ivLwsView;

  private View tvLwsTxView;

  private View tvLwsOrderView;

  private View tvLwsHintView;

  private View tvLwsView;

  private View llMesView;

  private View llAboutView;

  private View llHzView;

  private View btnCopyView;

  private View llInfoView;

  private View llCollectView;

  private View llVipView;

  private View llMyvipView;

  private View txtMarketView;

  private View txtTjView;

  private View txtSyView;

  private View txtDdView;

  private View llWtView;

  private View llKfView;

  private View llFkView;

  private View llXyView;

  private View llXy2View;

  private View txtSetView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every click-bound view. Each block overwrites it and copies it into that view's
    // own field before moving on, so unbind relies on the fields and not on this variable.
    View view;
    // A required lookup throws an exception quoting the description text when the id is missing or
    // the view is not the stated class, so a mismatched layout fails at once during binding.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // The description names both the field and the handler because this view is the only one used
    // both ways. findRequiredView checks only that the view exists, and castView then checks its
    // type separately.
    view = Utils.findRequiredView(source, R.id.txt_market_income, "field 'txtMarketIncome' and method 'onViewClicked'");
    target.txtMarketIncome = Utils.castView(view, R.id.txt_market_income, "field 'txtMarketIncome'", TextView.class);
    txtMarketIncomeView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has run its next posted task, so a quick double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards to this one onViewClicked and passes the tapped
        // view. target is declared final so the anonymous listeners can capture it.
        target.onViewClicked(clicked);
      }
    });
    // The remaining field bindings sit between the click blocks. Their order does not matter,
    // because each lookup works independently of the others.
    target.tp_pro = Utils.findRequiredViewAsType(source, R.id.tp_pro, "field 'tp_pro'", TimeAxisProgressBarView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    // refreshLayout is only stored here. Any refresh listener for it must be attached by the
    // fragment itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on, each block binds a view that the fragment never stores. The view is found,
    // remembered in this class's field and given the same debounced forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_lws, "method 'onViewClicked'");
    ivLwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lws_tx, "method 'onViewClicked'");
    tvLwsTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lws_order, "method 'onViewClicked'");
    tvLwsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lws_hint, "method 'onViewClicked'");
    tvLwsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lws, "method 'onViewClicked'");
    tvLwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mes, "method 'onViewClicked'");
    llMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hz, "method 'onViewClicked'");
    llHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myvip, "method 'onViewClicked'");
    llMyvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_market, "method 'onViewClicked'");
    txtMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tj, "method 'onViewClicked'");
    txtTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sy, "method 'onViewClicked'");
    txtSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dd, "method 'onViewClicked'");
    txtDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wt, "method 'onViewClicked'");
    llWtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fk, "method 'onViewClicked'");
    llFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
    llXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy2, "method 'onViewClicked'");
    llXy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last of the twenty-four click views. A new clickable view needs both a block
    // like this and a matching pair of lines in unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
    txtSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call fails here, before any view field is touched. That matters because the
    // click-view fields are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call still hits the check above even if a step below
    // throws.
    this.target = null;

    // Only the eleven stored fields are nulled on the fragment. Nothing else on it is changed.
    target.civ_head = null;
    target.tv_username = null;
    target.txtMarketIncome = null;
    target.tp_pro = null;
    target.txtFour = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.txtGrade = null;
    target.txtCode = null;
    target.refreshLayout = null;

    // Each click view loses its listener before its reference is dropped. Otherwise the listener,
    // and through it the captured fragment, would stay reachable for as long as the view lives.
    txtMarketIncomeView.setOnClickListener(null);
    txtMarketIncomeView = null;
    ivLwsView.setOnClickListener(null);
    ivLwsView = null;
    tvLwsTxView.setOnClickListener(null);
    tvLwsTxView = null;
    tvLwsOrderView.setOnClickListener(null);
    tvLwsOrderView = null;
    tvLwsHintView.setOnClickListener(null);
    tvLwsHintView = null;
    tvLwsView.setOnClickListener(null);
    tvLwsView = null;
    llMesView.setOnClickListener(null);
    llMesView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llHzView.setOnClickListener(null);
    llHzView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llMyvipView.setOnClickListener(null);
    llMyvipView = null;
    txtMarketView.setOnClickListener(null);
    txtMarketView = null;
    txtTjView.setOnClickListener(null);
    txtTjView = null;
    txtSyView.setOnClickListener(null);
    txtSyView = null;
    txtDdView.setOnClickListener(null);
    txtDdView = null;
    llWtView.setOnClickListener(null);
    llWtView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
    llFkView.setOnClickListener(null);
    llFkView = null;
    llXyView.setOnClickListener(null);
    llXyView = null;
    llXy2View.setOnClickListener(null);
    llXy2View = null;
    txtSetView.setOnClickListener(null);
    txtSetView = null;
  }
}
