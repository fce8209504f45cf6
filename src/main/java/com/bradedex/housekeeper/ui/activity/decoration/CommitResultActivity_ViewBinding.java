/*
 * Finds the CommitResultActivity screen's views by resource id and stores them in the activity's
 * fields, then sets those fields back to null in unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, which keeps the target so that unbind can reach it.
 * unbind may run only once.
 */
package com.bradedex.housekeeper.ui.activity.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class CommitResultActivity_ViewBinding implements Unbinder {
  private CommitResultActivity target;

  public CommitResultActivity_ViewBinding(CommitResultActivity target) {
    // The decor view is the root of the whole window, so lookups work only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CommitResultActivity_ViewBinding(CommitResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class, and the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NavigationView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.returnHome = Utils.findRequiredViewAsType(source, R.id.returnHome, "field 'returnHome'", TextView.class);
    target.continueInspections = Utils.findRequiredViewAsType(source, R.id.continueInspections, "field 'continueInspections'", TextView.class);

    target.InspectionsContinueAgain = Utils.findRequiredViewAsType(source, R.id.Inspections_continue_again, "field 'InspectionsContinueAgain'", LinearLayout.class);
    target.continueInspectionsContinue = Utils.findRequiredViewAsType(source, R.id.continueInspections_continue, "field 'continueInspectionsContinue'", TextView.class);
    target.InspectionsContinue= Utils.findRequiredViewAsType(source, R.id.Inspections_continue, "field 'InspectionsContinue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommitResultActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgView = null;
    target.tvResult = null;
    target.tvExplain = null;
    target.returnHome = null;
    target.continueInspections = null;
    target.InspectionsContinueAgain = null;
    target.continueInspectionsContinue = null;
    target.InspectionsContinue = null;
  }
}
