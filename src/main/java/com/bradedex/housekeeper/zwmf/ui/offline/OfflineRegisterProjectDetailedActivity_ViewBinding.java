/*
 * Binds the four views the activity uses from the layout into its fields: the project list, the
 * loading layout, the pull-to-refresh scroll view and the search box. unbind nulls them again. The
 * one-argument constructor looks them up under the window's decor view, so it must run after the
 * content view is set. Each lookup throws an exception naming the field if the id is missing or
 * the view has another type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.ui.offline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class OfflineRegisterProjectDetailedActivity_ViewBinding implements Unbinder {
  private OfflineRegisterProjectDetailedActivity target;

  public OfflineRegisterProjectDetailedActivity_ViewBinding(
      OfflineRegisterProjectDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineRegisterProjectDetailedActivity_ViewBinding(
      OfflineRegisterProjectDetailedActivity target, View source) {
    this.target = target;

    target.rvRegisterProjectDetail = Utils.findRequiredViewAsType(source, R.id.rv_registerProjectDetailed, "field 'rvRegisterProjectDetail'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OfflineRegisterProjectDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterProjectDetail = null;
    target.loadLayout = null;
    target.scrollView = null;
    target.searchInput = null;
  }
}
