/*
 * Looks up nine views of a CommitVirtualActivity by resource id, writes them into its fields, and
 * clears those fields again in unbind. The one-argument constructor passes the activity window's
 * decor view as the search root, so the content view must already be set when binding happens.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class CommitVirtualActivity_ViewBinding implements Unbinder {
  private CommitVirtualActivity target;

  public CommitVirtualActivity_ViewBinding(CommitVirtualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with a message naming the field if the id is absent or the view has a
   * different class, so a layout missing any of these ids cannot be bound at all.
   */
  public CommitVirtualActivity_ViewBinding(CommitVirtualActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NavigationView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.returnHome = Utils.findRequiredViewAsType(source, R.id.returnHome, "field 'returnHome'", TextView.class);
    target.continueInspections = Utils.findRequiredViewAsType(source, R.id.continueInspections, "field 'continueInspections'", TextView.class);
    target.InspectionsContinueAgain = Utils.findRequiredViewAsType(source, R.id.Inspections_continue_again, "field 'InspectionsContinueAgain'", LinearLayout.class);
    target.continueInspectionsContinue = Utils.findRequiredViewAsType(source, R.id.continueInspections_continue, "field 'continueInspectionsContinue'", TextView.class);
    target.InspectionsContinue = Utils.findRequiredViewAsType(source, R.id.Inspections_continue, "field 'InspectionsContinue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommitVirtualActivity target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields is what makes any repeat call hit the check
    // above.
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
