/*
 * Binds four views of RegisterProjectDetailedActivity's layout into its fields and later clears
 * them. The constructor looks each view up by id under a root view, and unbind may run only once.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class RegisterProjectDetailedActivity_ViewBinding implements Unbinder {
  private RegisterProjectDetailedActivity target;

  public RegisterProjectDetailedActivity_ViewBinding(RegisterProjectDetailedActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterProjectDetailedActivity_ViewBinding(RegisterProjectDetailedActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.rvRegisterProjectDetail = Utils.findRequiredViewAsType(source, R.id.rv_registerProjectDetailed, "field 'rvRegisterProjectDetail'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterProjectDetailedActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterProjectDetail = null;
    target.loadLayout = null;
    target.scrollView = null;
    target.searchInput = null;
  }
}
