/*
 * Connects the thirty-two view fields of FitmentStatisticsActivity to the views in its window.
 * None of these views get listeners, so binding is just lookup and cast, and unbinding is just
 * clearing the fields. The activity relies on every field being set by the time initView and the
 * result callbacks run. These are required lookups, so a layout without one of these ids stops
 * binding with an exception instead of leaving a null field.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fitment.widget.CircularProgressView;

public class FitmentStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private FitmentStatisticsActivity target;

  public FitmentStatisticsActivity_ViewBinding(FitmentStatisticsActivity target) {
    // Searches from the window's decor view, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id. Lookups run in field order, and the first
   * missing or wrongly typed view throws, so later fields stay unset.
   */
  public FitmentStatisticsActivity_ViewBinding(FitmentStatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class. The quoted field name
    // appears in the error if either step fails.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.households = Utils.findRequiredViewAsType(source, R.id.households, "field 'households'", TextView.class);
    target.fitwaring = Utils.findRequiredViewAsType(source, R.id.fitwaring, "field 'fitwaring'", ImageView.class);
    target.violation = Utils.findRequiredViewAsType(source, R.id.violation, "field 'violation'", TextView.class);
    target.textViolation = Utils.findRequiredViewAsType(source, R.id.text_violation, "field 'textViolation'", TextView.class);
    target.fitrectification = Utils.findRequiredViewAsType(source, R.id.fitrectification, "field 'fitrectification'", ImageView.class);
    target.rectification = Utils.findRequiredViewAsType(source, R.id.rectification, "field 'rectification'", TextView.class);
    target.textRectification = Utils.findRequiredViewAsType(source, R.id.text_rectification, "field 'textRectification'", TextView.class);
    target.textPercentageComplete = Utils.findRequiredViewAsType(source, R.id.text_percentage_complete, "field 'textPercentageComplete'", TextView.class);
    target.barPercentageComplete = Utils.findRequiredViewAsType(source, R.id.bar_percentage_complete, "field 'barPercentageComplete'", ProgressBar.class);
    target.wancheng = Utils.findRequiredViewAsType(source, R.id.wancheng, "field 'wancheng'", TextView.class);
    target.textViolatingComplete = Utils.findRequiredViewAsType(source, R.id.text_violating_complete, "field 'textViolatingComplete'", TextView.class);
    target.barViolatingComplete = Utils.findRequiredViewAsType(source, R.id.bar_violating_complete, "field 'barViolatingComplete'", ProgressBar.class);
    target.weigui = Utils.findRequiredViewAsType(source, R.id.weigui, "field 'weigui'", TextView.class);
    target.rlViolation = Utils.findRequiredViewAsType(source, R.id.rl_violation, "field 'rlViolation'", RelativeLayout.class);
    // The three ring charts use the app's CircularProgressView type. A layout element of another
    // class fails the cast here.
    target.projectCirprogressView = Utils.findRequiredViewAsType(source, R.id.project_cirprogressView, "field 'projectCirprogressView'", CircularProgressView.class);
    target.textProjectComplete = Utils.findRequiredViewAsType(source, R.id.text_project_complete, "field 'textProjectComplete'", TextView.class);
    target.textProjectNo = Utils.findRequiredViewAsType(source, R.id.text_project_no, "field 'textProjectNo'", TextView.class);
    target.imgProjectShouldno = Utils.findRequiredViewAsType(source, R.id.img_project_shouldno, "field 'imgProjectShouldno'", ImageView.class);
    target.textProjectShouldno = Utils.findRequiredViewAsType(source, R.id.text_project_shouldno, "field 'textProjectShouldno'", TextView.class);
    target.rlInspec = Utils.findRequiredViewAsType(source, R.id.rl_inspec, "field 'rlInspec'", RelativeLayout.class);
    target.serviceCirprogressView = Utils.findRequiredViewAsType(source, R.id.service_cirprogressView, "field 'serviceCirprogressView'", CircularProgressView.class);
    target.textServiceComplete = Utils.findRequiredViewAsType(source, R.id.text_service_complete, "field 'textServiceComplete'", TextView.class);
    target.textServiceNo = Utils.findRequiredViewAsType(source, R.id.text_service_no, "field 'textServiceNo'", TextView.class);
    target.textServiceShouldno = Utils.findRequiredViewAsType(source, R.id.text_service_shouldno, "field 'textServiceShouldno'", TextView.class);
    // These RelativeLayout containers are bound but not used by the activity's code.
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RelativeLayout.class);
    target.orderCirprogressView = Utils.findRequiredViewAsType(source, R.id.order_cirprogressView, "field 'orderCirprogressView'", CircularProgressView.class);
    target.textOrderComplete = Utils.findRequiredViewAsType(source, R.id.text_order_complete, "field 'textOrderComplete'", TextView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", TextView.class);
    target.textOrderShouldno = Utils.findRequiredViewAsType(source, R.id.text_order_shouldno, "field 'textOrderShouldno'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RelativeLayout.class);
    // This is the last lookup. Once it succeeds, every field the result callback writes to is
    // non-null.
    target.yxNum = Utils.findRequiredViewAsType(source, R.id.yxNum, "field 'yxNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FitmentStatisticsActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once this runs.
    this.target = null;

    // Nulling each field lets the views be released even if the activity object outlives its
    // layout. Any later use of these fields throws NullPointerException.
    target.projectName = null;
    target.households = null;
    target.fitwaring = null;
    target.violation = null;
    target.textViolation = null;
    target.fitrectification = null;
    target.rectification = null;
    target.textRectification = null;
    target.textPercentageComplete = null;
    target.barPercentageComplete = null;
    target.wancheng = null;
    target.textViolatingComplete = null;
    target.barViolatingComplete = null;
    target.weigui = null;
    target.rlViolation = null;
    // The ring views are cleared like every other field, so a result callback arriving after
    // unbind cannot draw into them.
    target.projectCirprogressView = null;
    target.textProjectComplete = null;
    target.textProjectNo = null;
    target.imgProjectShouldno = null;
    target.textProjectShouldno = null;
    target.rlInspec = null;
    target.serviceCirprogressView = null;
    target.textServiceComplete = null;
    target.textServiceNo = null;
    target.textServiceShouldno = null;
    target.service = null;
    target.orderCirprogressView = null;
    target.textOrderComplete = null;
    target.textOrderNo = null;
    target.textOrderShouldno = null;
    target.order = null;
    // With no listeners attached during binding, clearing the fields is all unbind has to undo.
    target.yxNum = null;
  }
}
