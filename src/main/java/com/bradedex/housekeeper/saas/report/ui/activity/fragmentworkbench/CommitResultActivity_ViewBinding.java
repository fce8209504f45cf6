/*
 * Binds the views of CommitResultActivity by id and releases them on unbind: an image, result and
 * explanation texts, two action texts, and two LinearLayout sections, one with its own action
 * text. Construction needs every listed id to be present with the stated class, and unbind may
 * only be called once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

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
    // Searches the full window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommitResultActivity_ViewBinding(CommitResultActivity target, View source) {
    this.target = target;

    // Here the title field comes from the id title, unlike the titleBar id that the other bindings
    // in this package use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NavigationView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.returnHome = Utils.findRequiredViewAsType(source, R.id.returnHome, "field 'returnHome'", TextView.class);
    target.continueInspections = Utils.findRequiredViewAsType(source, R.id.continueInspections, "field 'continueInspections'", TextView.class);
    // Field names that start with a capital letter must match the activity's fields exactly, while
    // the ids use underscores instead.
    target.InspectionsContinueAgain = Utils.findRequiredViewAsType(source, R.id.Inspections_continue_again, "field 'InspectionsContinueAgain'", LinearLayout.class);
    target.continueInspectionsContinue = Utils.findRequiredViewAsType(source, R.id.continueInspections_continue, "field 'continueInspectionsContinue'", TextView.class);
    target.InspectionsContinue = Utils.findRequiredViewAsType(source, R.id.Inspections_continue, "field 'InspectionsContinue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommitResultActivity target = this.target;
    // Throws on a repeated unbind because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, as each one is null.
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
