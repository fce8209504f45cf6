/*
 * Connects WorkBenchAllFragment's view fields to the views under a given root and clears them
 * again in unbind; each binding must be unbound exactly once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WorkBenchAllFragment_ViewBinding implements Unbinder {
  private WorkBenchAllFragment target;

  public WorkBenchAllFragment_ViewBinding(WorkBenchAllFragment target, View source) {
    this.target = target;

    // Each lookup uses the ButterKnife helper, which throws an exception naming the field if the
    // id is missing or the view has a different type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.rvCommitManager = Utils.findRequiredViewAsType(source, R.id.rv_commit_manager, "field 'rvCommitManager'", GridView.class);
    target.tvCommitManager = Utils.findRequiredViewAsType(source, R.id.tv_commit_manager, "field 'tvCommitManager'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkBenchAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txProjectSwitch = null;
    target.relative = null;
    target.rvCommitManager = null;
    target.tvCommitManager = null;
  }
}
