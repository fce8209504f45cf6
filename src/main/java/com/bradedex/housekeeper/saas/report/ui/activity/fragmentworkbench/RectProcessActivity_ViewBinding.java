/*
 * Binds views from a RectProcessActivity layout into that activity's fields, and later releases
 * them, under ButterKnife's Unbinder contract. A constructor looks up each view by id within a
 * source view and assigns it to the matching activity field. unbind nulls those same fields so the
 * activity stops holding the views. Each binding can be unbound only once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class RectProcessActivity_ViewBinding implements Unbinder {
  private RectProcessActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set when this runs, or the lookups fail.
   */
  public RectProcessActivity_ViewBinding(RectProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RectProcessActivity_ViewBinding(RectProcessActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source or the view has the wrong
    // type; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview_rpa, "field 'scrollview'", PullToRefreshScrollView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FillListView.class);
    target.sponer = Utils.findRequiredViewAsType(source, R.id.sponer, "field 'sponer'", TextView.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", TextView.class);
    target.keyPoint = Utils.findRequiredViewAsType(source, R.id.keyPoint, "field 'keyPoint'", TextView.class);
    target.tv_checkdetails_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_checkdetails_problem'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // voiceAnim is fetched as a plain View with no type cast, unlike the other fields.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    target.tv_check_details_room = Utils.findRequiredViewAsType(source, R.id.tv_check_details_room, "field 'tv_check_details_room'", TextView.class);
    target.tv_reportType = Utils.findRequiredViewAsType(source, R.id.tv_reportType, "field 'tv_reportType'", TextView.class);
    target.rl_checkRoom = Utils.findRequiredViewAsType(source, R.id.rl_checkRoom, "field 'rl_checkRoom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RectProcessActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added there needs a
    // matching line here.
    target.titleBar = null;
    target.loadLayout = null;
    target.scrollview = null;
    target.listView = null;
    target.sponer = null;
    target.scene = null;
    target.keyPoint = null;
    target.tv_checkdetails_problem = null;
    target.voiceLayout = null;
    target.voiceAnim = null;
    target.voiceTime = null;
    target.tv_check_details_room = null;
    target.tv_reportType = null;
    target.rl_checkRoom = null;
  }
}
