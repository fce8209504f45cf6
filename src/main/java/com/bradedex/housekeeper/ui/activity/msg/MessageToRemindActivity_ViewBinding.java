/*
 * Finds MessageToRemindActivity's list, loading layout and refresh layout in its content view by
 * resource id, assigns them to its fields, and clears those fields on unbind.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageToRemindActivity_ViewBinding implements Unbinder {
  private MessageToRemindActivity target;

  public MessageToRemindActivity_ViewBinding(MessageToRemindActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageToRemindActivity_ViewBinding(MessageToRemindActivity target, View source) {
    this.target = target;

    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    // The refresh layout with id smart_layout is bound to the field named scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageToRemindActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msg_list = null;
    target.loadLayout = null;
    target.scrollView = null;
  }
}
