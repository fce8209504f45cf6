package com.bradedex.housekeeper.ui.activity.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToDoListActivity_ViewBinding implements Unbinder {
  private ToDoListActivity target;

  public ToDoListActivity_ViewBinding(ToDoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToDoListActivity_ViewBinding(ToDoListActivity target, View source) {
    this.target = target;

    // Here scrollView receives the SmartRefreshLayout from smart_layout; each lookup fails at once
    // if the view is absent or has another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
    target.rv_to_do_list = Utils.findRequiredViewAsType(source, R.id.rv_to_do_list, "field 'rv_to_do_list'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ToDoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw.
    this.target = null;

    target.scrollView = null;
    target.rv_to_do_list = null;
    target.loadLayout = null;
  }
}
