/*
 * Fills MessageToRemindNewActivity's three view fields by id from a root view, and fails at once
 * if a view is missing or has the wrong type. unbind clears the fields again.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageToRemindNewActivity_ViewBinding implements Unbinder {
  private MessageToRemindNewActivity target;

  public MessageToRemindNewActivity_ViewBinding(MessageToRemindNewActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageToRemindNewActivity_ViewBinding(MessageToRemindNewActivity target, View source) {
    this.target = target;

    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageToRemindNewActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msg_list = null;
    target.loadLayout = null;
    target.scrollView = null;
  }
}
