/*
 * Binds a CheckingMatterActivity to its layout. The constructor looks up seven required views by
 * id and stores them in the activity's fields. It then attaches click listeners to the cancel and
 * submit views, and both forward to the activity's onClick. unbind undoes this once: it nulls
 * those fields and detaches both listeners, so it must come after the constructor and cannot run
 * twice.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

public class CheckingMatterActivity_ViewBinding implements Unbinder {
  private CheckingMatterActivity target;

  /**
   * Kept so unbind can detach the cancel view's listener; view7f0902c8 plays the same role for
   * submit.
   */
  private View view7f0902c4;

  private View view7f0902c8;

  public CheckingMatterActivity_ViewBinding(CheckingMatterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckingMatterActivity_ViewBinding(final CheckingMatterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.matterObject = Utils.findRequiredViewAsType(source, R.id.checking_matter_object, "field 'matterObject'", TextView.class);
    target.matterLocation = Utils.findRequiredViewAsType(source, R.id.checking_matter_location, "field 'matterLocation'", TextView.class);
    target.matterProblemPromoter = Utils.findRequiredViewAsType(source, R.id.checking_matter_problem_promoter, "field 'matterProblemPromoter'", TextView.class);
    target.matterSubmitTime = Utils.findRequiredViewAsType(source, R.id.checking_matter_submit_time, "field 'matterSubmitTime'", TextView.class);
    target.matterSubmitInfo = Utils.findRequiredViewAsType(source, R.id.checking_matter_submit_info, "field 'matterSubmitInfo'", EditText.class);
    target.matterSubmitImgList = Utils.findRequiredViewAsType(source, R.id.checking_matter_submit_img_list, "field 'matterSubmitImgList'", MyGridView.class);
    target.checkingMatterActivity = Utils.findRequiredViewAsType(source, R.id.checking_matter_activity, "field 'checkingMatterActivity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checking_matter_cancel, "method 'onClick'");
    view7f0902c4 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checking_matter_submit, "method 'onClick'");
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckingMatterActivity target = this.target;
    // A second unbind call ends here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matterObject = null;
    target.matterLocation = null;
    target.matterProblemPromoter = null;
    target.matterSubmitTime = null;
    target.matterSubmitInfo = null;
    target.matterSubmitImgList = null;
    target.checkingMatterActivity = null;

    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
  }
}
