/*
 * Attaches the RecyclerView, loading layout and refresh layout of TaskMessageRemindActivity's
 * layout to its fields and clears them on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskMessageRemindActivity_ViewBinding implements Unbinder {
  private TaskMessageRemindActivity target;

  public TaskMessageRemindActivity_ViewBinding(TaskMessageRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskMessageRemindActivity_ViewBinding(TaskMessageRemindActivity target, View source) {
    this.target = target;

    // A lookup fails at once if the ID is absent or the view has another type, so the layout must
    // contain all three IDs.
    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskMessageRemindActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msg_list = null;
    target.loadLayout = null;
    target.smart = null;
  }
}
