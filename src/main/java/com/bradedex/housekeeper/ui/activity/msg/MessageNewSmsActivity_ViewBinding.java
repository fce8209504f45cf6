/*
 * Finds the three views MessageNewSmsActivity uses in its layout by resource id, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNewSmsActivity_ViewBinding implements Unbinder {
  private MessageNewSmsActivity target;

  public MessageNewSmsActivity_ViewBinding(MessageNewSmsActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNewSmsActivity_ViewBinding(MessageNewSmsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing or mistyped view fails here with the field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'recyclerView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageNewSmsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadLayout = null;
    target.smartLayout = null;
  }
}
