/*
 * Connects a ReportVideoMsgView to its container layout, message list and empty-list hint inside a
 * source view, and clears those fields on unbind. The one-argument constructor searches the target
 * view itself. A second unbind throws because the target is cleared on the first.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportVideoMsgView_ViewBinding implements Unbinder {
  private ReportVideoMsgView target;

  @UiThread
  public ReportVideoMsgView_ViewBinding(ReportVideoMsgView target) {
    this(target, target);
  }

  @UiThread
  public ReportVideoMsgView_ViewBinding(ReportVideoMsgView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has the wrong
    // type. All three fields must resolve before initView goes on to use them.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportVideoMsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call stops at the check above instead of clearing the
    // fields again.
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.tvHint = null;
  }
}
