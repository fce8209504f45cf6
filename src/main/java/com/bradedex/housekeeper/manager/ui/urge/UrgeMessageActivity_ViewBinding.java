/*
 * Finds the five views that UrgeMessageActivity declares with @BindView under a root view and
 * assigns them to its fields. Utils fails the lookup when an id is missing or the view has the
 * wrong type. No click listeners are attached, so unbind only nulls the fields, and it throws if
 * called a second time.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UrgeMessageActivity_ViewBinding implements Unbinder {
  private UrgeMessageActivity target;

  public UrgeMessageActivity_ViewBinding(UrgeMessageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UrgeMessageActivity_ViewBinding(UrgeMessageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    UrgeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.title = null;
    target.llTitle = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.loadLayout = null;
  }
}
