/*
 * Binds the activity's view fields and the submit click in the ButterKnife style. The constructor
 * looks up each view by id under a root view and assigns it to the matching field, and it fails if
 * a view is missing or has the wrong type. The submit view's clicks are forwarded to onclik
 * through a debouncing listener. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

/**
 * Held only so that unbind can clear the activity's fields. It is set to null on the first unbind.
 */
public class FitmentCustomerActivity_ViewBinding implements Unbinder {
  private FitmentCustomerActivity target;

  /**
   * Keeps the submit view so unbind can remove the click listener it was given.
   */
  private View view7f0913bc;

  /**
   * Searches under the window's decor view, so it must run after the content view has been set.
   */
  public FitmentCustomerActivity_ViewBinding(FitmentCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws when the id is missing or the view is not of the given
   * class. The description string names the field in the error message.
   */
  public FitmentCustomerActivity_ViewBinding(final FitmentCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.numberhint = Utils.findRequiredViewAsType(source, R.id.numberhint, "field 'numberhint'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.ownerhint = Utils.findRequiredViewAsType(source, R.id.ownerhint, "field 'ownerhint'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.phonehint = Utils.findRequiredViewAsType(source, R.id.phonehint, "field 'phonehint'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.classifyhint = Utils.findRequiredViewAsType(source, R.id.classifyhint, "field 'classifyhint'", TextView.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.timehint = Utils.findRequiredViewAsType(source, R.id.timehint, "field 'timehint'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.dashline = Utils.findRequiredViewAsType(source, R.id.dashline, "field 'dashline'", TextView.class);
    target.unithint = Utils.findRequiredViewAsType(source, R.id.unithint, "field 'unithint'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.companyhint = Utils.findRequiredViewAsType(source, R.id.companyhint, "field 'companyhint'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.principalhint = Utils.findRequiredViewAsType(source, R.id.principalhint, "field 'principalhint'", TextView.class);
    target.principal = Utils.findRequiredViewAsType(source, R.id.principal, "field 'principal'", TextView.class);
    target.principalphonehint = Utils.findRequiredViewAsType(source, R.id.principalphonehint, "field 'principalphonehint'", TextView.class);
    target.principalphone = Utils.findRequiredViewAsType(source, R.id.principalphone, "field 'principalphone'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    // Submit is looked up once as a plain View and then used twice: it is cast into the field and
    // it is given the click listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onclik'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    // The debouncing listener ignores a click that arrives right after another one, so a fast
    // double tap reaches onclik once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyListView.class);
  }

  @Override
  public void unbind() {
    FitmentCustomerActivity target = this.target;
    // Clearing target here makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.typename = null;
    target.numberhint = null;
    target.number = null;
    target.ownerhint = null;
    target.owner = null;
    target.phonehint = null;
    target.phone = null;
    target.classifyhint = null;
    target.classify = null;
    target.timehint = null;
    target.time = null;
    target.dashline = null;
    target.unithint = null;
    target.unit = null;
    target.companyhint = null;
    target.company = null;
    target.principalhint = null;
    target.principal = null;
    target.principalphonehint = null;
    target.principalphone = null;
    target.rl = null;
    target.projectName = null;
    target.submit = null;
    target.ll = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
  }
}
