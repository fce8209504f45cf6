/*
 * Fills the view fields of CheckInformationActivity from its layout and clears them again, with no
 * click handling. Every lookup is required, so a layout that lacks one of these ids, or holds a
 * view of another type, fails at construction. unbind may be called only once, since the cleared
 * target makes a second call throw.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class CheckInformationActivity_ViewBinding implements Unbinder {
  private CheckInformationActivity target;

  /**
   * Looks up views under the window's decor view, so the activity's content view must be set
   * before this runs.
   */
  public CheckInformationActivity_ViewBinding(CheckInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInformationActivity_ViewBinding(CheckInformationActivity target, View source) {
    this.target = target;

    // The status bar spacer is fetched as a plain View because the activity only changes its
    // height.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvCheckId = Utils.findRequiredViewAsType(source, R.id.tv_check_id, "field 'tvCheckId'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckHandOverPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_check_hand_over_personnel, "field 'tvCheckHandOverPersonnel'", TextView.class);
    target.tvCheckHandOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_hand_over_number, "field 'tvCheckHandOverNumber'", TextView.class);
    target.tvCheckReceptionName = Utils.findRequiredViewAsType(source, R.id.tv_check_reception_name, "field 'tvCheckReceptionName'", TextView.class);
    target.tvCheckReceptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_reception_number, "field 'tvCheckReceptionNumber'", TextView.class);
    target.tvCheckHandOverAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_hand_over_address, "field 'tvCheckHandOverAddress'", TextView.class);
    target.tvCheckHandOverTime = Utils.findRequiredViewAsType(source, R.id.tv_check_hand_over_time, "field 'tvCheckHandOverTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks this binding as used, so a repeated unbind
    // throws at the check above.
    this.target = null;

    target.statusBarView = null;
    target.titleBar = null;
    target.ivFile = null;
    target.tvCheckId = null;
    target.tvCheckName = null;
    target.tvCheckHandOverPersonnel = null;
    target.tvCheckHandOverNumber = null;
    target.tvCheckReceptionName = null;
    target.tvCheckReceptionNumber = null;
    target.tvCheckHandOverAddress = null;
    target.tvCheckHandOverTime = null;
  }
}
