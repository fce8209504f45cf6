/*
 * Looks up every view that CheckDetailsActivity uses by its layout id and stores it in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window, so it must run after the content view has been set. The
 * two-argument constructor searches under any root the caller gives. Each lookup is required, so a
 * missing id or a view of another class stops construction with an exception that names the field.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class CheckDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null here marks the bindings as already
   * cleared.
   */
  private CheckDetailsActivity target;

  public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target) {
    // Uses the decor view as the search root, so every view in the window, including the content
    // layout, can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // only appears in the exception raised when the view is absent or has a different type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    // The field named title is filled from the titleBar id, so renaming either side must keep this
    // pairing.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_project, "field 'project'", TextView.class);
    target.tv_reportType = Utils.findRequiredViewAsType(source, R.id.tv_reportType, "field 'tv_reportType'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_type, "field 'type'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_area, "field 'area'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_time, "field 'time'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.activity_checkdetails_mygridview, "field 'myGridView'", MyGridView.class);
    target.tv_check_details_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_check_details_problem'", TextView.class);
    target.sponsor = Utils.findRequiredViewAsType(source, R.id.sponsor, "field 'sponsor'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    target.viewProcessNode = Utils.findRequiredViewAsType(source, R.id.viewProcessNode, "field 'viewProcessNode'", RelativeLayout.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // voiceAnim is taken as a plain View without a type check, so any view class under that id is
    // accepted.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    target.checkDetailsGroup = Utils.findRequiredViewAsType(source, R.id.checkDetails_group, "field 'checkDetailsGroup'", RadioGroup.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", RadioButton.class);
    target.checkDetailsYanshi = Utils.findRequiredViewAsType(source, R.id.checkDetails_yanshi, "field 'checkDetailsYanshi'", RadioButton.class);
    target.checkDetailsPaifa = Utils.findRequiredViewAsType(source, R.id.checkDetails_paifa, "field 'checkDetailsPaifa'", RadioButton.class);
    target.checkDetailsShenqing = Utils.findRequiredViewAsType(source, R.id.checkDetails_shenqing, "field 'checkDetailsShenqing'", RadioButton.class);
    target.tv_check_details_room = Utils.findRequiredViewAsType(source, R.id.tv_check_details_room, "field 'tv_check_details_room'", TextView.class);
    target.rl_roomArea = Utils.findRequiredViewAsType(source, R.id.rl_roomArea, "field 'rl_roomArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckDetailsActivity target = this.target;
    // A second unbind on the same binding fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so activity code that
    // reads them after unbind gets null.
    target.rootView = null;
    target.loadLayout = null;
    target.title = null;
    target.project = null;
    target.tv_reportType = null;
    target.type = null;
    target.area = null;
    target.time = null;
    target.myGridView = null;
    target.tv_check_details_problem = null;
    target.sponsor = null;
    target.callPhone = null;
    target.viewProcessNode = null;
    target.voiceLayout = null;
    target.voiceAnim = null;
    target.voiceTime = null;
    target.checkDetailsGroup = null;
    target.finish = null;
    target.checkDetailsYanshi = null;
    target.checkDetailsPaifa = null;
    target.checkDetailsShenqing = null;
    target.tv_check_details_room = null;
    target.rl_roomArea = null;
  }
}
