/*
 * Binds five views of RegisterProjectActivity's layout into the activity's fields, and later
 * clears them. The constructor looks up each view by id under a root view and casts it to the
 * field's type. unbind must come after construction and may run only once, because it nulls the
 * stored target and then every bound field.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class RegisterProjectActivity_ViewBinding implements Unbinder {
  private RegisterProjectActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public RegisterProjectActivity_ViewBinding(RegisterProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterProjectActivity_ViewBinding(RegisterProjectActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name goes into that error.
    target.rvRegisterProject = Utils.findRequiredViewAsType(source, R.id.rv_registerProject, "field 'rvRegisterProject'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterProjectActivity target = this.target;
    // A second call throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterProject = null;
    target.searchLayout = null;
    target.loadLayout = null;
    target.scrollView = null;
    target.searchInput = null;
  }
}
