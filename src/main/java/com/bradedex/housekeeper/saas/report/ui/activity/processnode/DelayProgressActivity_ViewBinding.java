/*
 * Looks up the views of a DelayProgressActivity's layout by resource id and stores each one in a
 * matching field of the activity, then clears those fields again in unbind. All fields are filled
 * at once when the object is built. Unbind is meant to run once afterwards; a second call throws.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class DelayProgressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private DelayProgressActivity target;

  public DelayProgressActivity_ViewBinding(DelayProgressActivity target) {
    // Searches from the window's decor view, the root of the whole window, so every id in the
    // activity's content layout can be reached; the content view must already be set, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any view tree as the search root, so the same bindings can be made against a view other
   * than the window.
   */
  public DelayProgressActivity_ViewBinding(DelayProgressActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view is not of the
    // given class; the quoted field name identifies which binding failed.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.displayView = Utils.findRequiredViewAsType(source, R.id.displayView, "field 'displayView'", LinearLayout.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", PhotoView.class);
    target.dealpeople = Utils.findRequiredViewAsType(source, R.id.dealpeople, "field 'dealpeople'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    target.tv_checkdetails_Signed =
        Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_Signed, "field 'tv_checkdetails_Signed'", TextView.class);
    target.tv_checkdetails_end =
        Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_end, "field 'tv_checkdetails_end'", TextView.class);
    target.tv_checkdetails_problem =
        Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_checkdetails_problem'", TextView.class);
    target.voiceLayout =
        Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // The layout id differs from the field name, so renaming one does not require renaming the
    // other.
    target.myGridView =
        Utils.findRequiredViewAsType(source, R.id.activity_delay_progress_mygridview, "field 'myGridView'", MyGridView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    target.tv_replyWord = Utils.findRequiredViewAsType(source, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.endLayout, "field 'endLayout'", RelativeLayout.class);
    target.tv_cancelPush = Utils.findRequiredViewAsType(source, R.id.tv_cancelPush, "field 'tv_cancelPush'", TextView.class);
    target.iv_isCancel = Utils.findRequiredViewAsType(source, R.id.iv_isCancel, "field 'iv_isCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    DelayProgressActivity target = this.target;
    // The reference is checked and cleared before the fields, so a repeated unbind fails instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released once the activity no longer needs them.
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
    target.tv_replyWord = null;
    target.endLayout = null;
    target.tv_cancelPush = null;
    target.iv_isCancel = null;
  }
}
