package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class CheckItemDetailActivity_ViewBinding implements Unbinder {
  private CheckItemDetailActivity target;

  public CheckItemDetailActivity_ViewBinding(CheckItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckItemDetailActivity_ViewBinding(CheckItemDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CheckItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
