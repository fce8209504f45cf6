/*
 * Binds the activity's annotated fields to views found by id under a root view, wires the submit
 * view's click to onclik, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as that root. Every lookup goes through Utils' required-view helpers, which
 * throw when an id is missing or the view has another type, so the layout and the fields must stay
 * in step. The submit view is also kept in its own field so that its listener can be removed
 * later.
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

public class FitmentApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second call.
   */
  private FitmentApplyResultActivity target;

  /**
   * Keeps the submit view after binding so unbind can clear its click listener.
   */
  private View view7f0913bc;

  public FitmentApplyResultActivity_ViewBinding(FitmentApplyResultActivity target) {
    // The decor view covers the whole window, so this must run once the content view has been set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FitmentApplyResultActivity_ViewBinding(final FitmentApplyResultActivity target,
      View source) {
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
    // submit is fetched as a plain View first because it is both a field and a click target;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onclik'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onclik twice.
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
    FitmentApplyResultActivity target = this.target;
    // A second unbind throws IllegalStateException; target is cleared right after the check, so
    // the work below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is no
    // longer held through them.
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

    // Removing the listener stops the submit view from holding the activity through the anonymous
    // listener.
    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
  }
}
