/*
 * Looks up five views of a KeyPointsActivity by id and stores them in its fields, then nulls those
 * fields on unbind. The one-argument constructor searches the activity's whole window, the other
 * any given root view; unbind may run only once after binding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeyPointsActivity_ViewBinding implements Unbinder {
  private KeyPointsActivity target;

  public KeyPointsActivity_ViewBinding(KeyPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyPointsActivity_ViewBinding(KeyPointsActivity target, View source) {
    this.target = target;

    // The RecyclerView field is filled from the view with id expandableView; a missing view or one
    // of another type makes the lookup throw, naming the quoted field.
    target.rvRegisterDepartment = Utils.findRequiredViewAsType(source, R.id.expandableView, "field 'rvRegisterDepartment'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeyPointsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterDepartment = null;
    target.titleBar = null;
    target.loadLayout = null;
    target.searchInput = null;
    target.smart_layout = null;
  }
}
