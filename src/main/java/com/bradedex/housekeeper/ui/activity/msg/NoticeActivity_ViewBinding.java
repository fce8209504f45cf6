/*
 * Binds the three views of NoticeActivity's layout to its fields and releases them again. The
 * constructor that takes only the activity searches the window's decor view. Call unbind at most
 * once; afterwards the activity's view fields are null.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is missing from the layout or the view has another type.
    // The field named scrollView holds the SmartRefreshLayout from smart_layout.
    target.rv_notice_list = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rv_notice_list'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notice_list = null;
    target.loadLayout = null;
    target.scrollView = null;
  }
}
