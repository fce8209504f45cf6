/*
 * Binds the member list screen's title bar, two fill list views, loading layout and
 * pull-to-refresh scroll view onto the activity, and nulls them on unbind. No listeners are set.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class MemberlistActivity_ViewBinding implements Unbinder {
  private MemberlistActivity target;

  public MemberlistActivity_ViewBinding(MemberlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberlistActivity_ViewBinding(MemberlistActivity target, View source) {
    this.target = target;

    // The field is named title, but the layout id is titleBar. Its type is the NavigationView from
    // the saas.report widget package, so the layout must use that class or the type check throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    // departFillListView and fillListView are separate ids of the same type, so swapping them
    // would not fail at bind time.
    target.departFillListView = Utils.findRequiredViewAsType(source, R.id.departFillListView, "field 'departFillListView'", FillListView.class);
    target.fillListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'fillListView'", FillListView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    MemberlistActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.departFillListView = null;
    target.fillListView = null;
    target.loadLayout = null;
    target.scrollview = null;
  }
}
