/*
 * Binds DealProblemActivity's view fields to views found by id in a layout, and later clears them.
 * The constructor searches under a source view and assigns each match to the activity's matching
 * field. unbind nulls those same fields and drops its own reference to the activity, so it works
 * only once per binding.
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

public class DealProblemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which marks the bindings as cleared.
   */
  private DealProblemActivity target;

  public DealProblemActivity_ViewBinding(DealProblemActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DealProblemActivity_ViewBinding(DealProblemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.displayView = Utils.findRequiredViewAsType(source, R.id.displayView, "field 'displayView'", LinearLayout.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", PhotoView.class);
    target.dealpeople = Utils.findRequiredViewAsType(source, R.id.dealpeople, "field 'dealpeople'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    target.tv_checkdetails_Signed = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_Signed, "field 'tv_checkdetails_Signed'", TextView.class);
    target.tv_checkdetails_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_checkdetails_problem'", TextView.class);
    target.tv_replyWord = Utils.findRequiredViewAsType(source, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // voiceAnim is bound as a plain View, so no type check is made for it.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    // This field's name differs from its layout id.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.activity_deal_problem_mygridview, "field 'myGridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    DealProblemActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so the activity no longer holds the
    // views.
    target.rootView = null;
    target.titleBar = null;
    target.displayView = null;
    target.enlarge = null;
    target.dealpeople = null;
    target.callPhone = null;
    target.tv_checkdetails_Signed = null;
    target.tv_checkdetails_problem = null;
    target.tv_replyWord = null;
    target.voiceLayout = null;
    target.voiceAnim = null;
    target.voiceTime = null;
    target.myGridView = null;
  }
}
