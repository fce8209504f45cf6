/*
 * Finds the views of a StartProgressActivity layout by id and stores them in the activity's
 * fields, then clears those fields when unbind is called. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails on a missing view.
 * The target field also records whether the bindings are still live.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class StartProgressActivity_ViewBinding implements Unbinder {
  private StartProgressActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's whole hierarchy can be
   * found.
   */
  public StartProgressActivity_ViewBinding(StartProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent. Typed lookups also throw if the view is of another
   * class, and the quoted string names the field in that error.
   */
  public StartProgressActivity_ViewBinding(StartProgressActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.displayView = Utils.findRequiredViewAsType(source, R.id.displayView, "field 'displayView'", LinearLayout.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", PhotoView.class);
    target.dealpeople = Utils.findRequiredViewAsType(source, R.id.dealpeople, "field 'dealpeople'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    target.tv_checkdetails_Signed = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_Signed, "field 'tv_checkdetails_Signed'", TextView.class);
    target.tv_checkdetails_end = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_end, "field 'tv_checkdetails_end'", TextView.class);
    target.tv_checkdetails_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_checkdetails_problem'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // The id name differs from the field name, so myGridView is filled from
    // activity_delay_progress_mygridview.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.activity_delay_progress_mygridview, "field 'myGridView'", MyGridView.class);
    // This lookup is untyped, so voiceAnim receives a plain View with no class check.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.endLayout, "field 'endLayout'", RelativeLayout.class);
    target.tv_work_order = Utils.findRequiredViewAsType(source, R.id.tv_work_order, "field 'tv_work_order'", TextView.class);
    target.tv_replyWord = Utils.findRequiredViewAsType(source, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
  }

  @Override
  public void unbind() {
    StartProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above instead of
    // clearing the fields again.
    this.target = null;

    // After these assignments the activity's fields no longer reference the bound views.
    target.rootView = null;
    target.titleBar = null;
    target.displayView = null;
    target.enlarge = null;
    target.dealpeople = null;
    target.callPhone = null;
    target.tv_checkdetails_Signed = null;
    target.tv_checkdetails_end = null;
    target.tv_checkdetails_problem = null;
    target.voiceLayout = null;
    target.myGridView = null;
    target.voiceAnim = null;
    target.voiceTime = null;
    target.endLayout = null;
    target.tv_work_order = null;
    target.tv_replyWord = null;
  }
}
