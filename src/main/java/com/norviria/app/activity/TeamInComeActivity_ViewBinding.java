/*
 * Binds TeamInComeActivity's views and click handlers for ButterKnife. The constructor looks up
 * each required view in the source view, casts it to the field's type and stores it on the
 * activity. It then attaches debounced click listeners that forward tv_left, contain_0 and
 * contain_1 to onViewClicked. It keeps the target and the three clicked views so that unbind can
 * clear every injected field and remove those listeners; unbind can run only once.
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

public class TeamInComeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TeamInComeActivity target;

  /**
   * The tv_left view, kept so unbind can remove its click listener.
   */
  private View view2131297437;

  /**
   * The contain_0 view, kept so unbind can remove its click listener.
   */
  private View view2131296494;

  /**
   * The contain_1 view, kept so unbind can remove its click listener.
   */
  private View view2131296495;

  @UiThread
  public TeamInComeActivity_ViewBinding(TeamInComeActivity target) {
    // Without an explicit source the window's decor view is searched, so the content view must
    // already be set; initUI calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInComeActivity_ViewBinding(final TeamInComeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here at bind time.
    target.line_01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'line_01'", TextView.class);
    target.line_02 = Utils.findRequiredViewAsType(source, R.id.line_02, "field 'line_02'", TextView.class);
    target.a_type = Utils.findRequiredViewAsType(source, R.id.a_type, "field 'a_type'", TextView.class);
    target.b_type = Utils.findRequiredViewAsType(source, R.id.b_type, "field 'b_type'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.txtFive = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txtFive'", TextView.class);
    target.txtSix = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txtSix'", TextView.class);
    target.txtSeven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txtSeven'", TextView.class);
    target.txtEight = Utils.findRequiredViewAsType(source, R.id.txt_eight, "field 'txtEight'", TextView.class);
    target.txtNine = Utils.findRequiredViewAsType(source, R.id.txt_nine, "field 'txtNine'", TextView.class);
    target.txtTen = Utils.findRequiredViewAsType(source, R.id.txt_ten, "field 'txtTen'", TextView.class);
    target.txtEleven = Utils.findRequiredViewAsType(source, R.id.txt_eleven, "field 'txtEleven'", TextView.class);
    target.txtTwelve = Utils.findRequiredViewAsType(source, R.id.txt_twelve, "field 'txtTwelve'", TextView.class);
    target.txtThirteen = Utils.findRequiredViewAsType(source, R.id.txt_thirteen, "field 'txtThirteen'", TextView.class);
    target.txtFourteen = Utils.findRequiredViewAsType(source, R.id.txt_fourteen, "field 'txtFourteen'", TextView.class);
    target.tv_chief_copy = Utils.findRequiredViewAsType(source, R.id.tv_chief_copy, "field 'tv_chief_copy'", TextView.class);
    target.tv_ninkname = Utils.findRequiredViewAsType(source, R.id.tv_ninkname, "field 'tv_ninkname'", TextView.class);
    // Click targets are found without a cast because only setOnClickListener is used on them.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131297437 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a handled one, so a double
    // tap on a tab does not start two list reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contain_0, "method 'onViewClicked'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contain_1, "method 'onViewClicked'");
    view2131296495 = view;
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
    // The target is copied to a local and the field cleared first, so a second call reaches the
    // exception.
    TeamInComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; after this the activity's view fields must not be
    // used.
    target.line_01 = null;
    target.line_02 = null;
    target.a_type = null;
    target.b_type = null;
    target.edtMoney = null;
    target.iv_search = null;
    target.recyclerView = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.txtFour = null;
    target.txtFive = null;
    target.txtSix = null;
    target.txtSeven = null;
    target.txtEight = null;
    target.txtNine = null;
    target.txtTen = null;
    target.txtEleven = null;
    target.txtTwelve = null;
    target.txtThirteen = null;
    target.txtFourteen = null;
    target.tv_chief_copy = null;
    target.tv_ninkname = null;

    // Listeners are removed so the views no longer hold references back to the target.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
