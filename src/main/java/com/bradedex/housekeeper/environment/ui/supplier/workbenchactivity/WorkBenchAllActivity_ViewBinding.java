/*
 * Binds WorkBenchAllActivity's view fields and clears them again. The constructor looks up each
 * view by id under a root view and assigns it to the matching field. unbind() nulls those fields
 * and drops the activity reference.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WorkBenchAllActivity_ViewBinding implements Unbinder {
  private WorkBenchAllActivity target;

  public WorkBenchAllActivity_ViewBinding(WorkBenchAllActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkBenchAllActivity_ViewBinding(WorkBenchAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type; the quoted field name appears in that failure message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.rvCommitManager = Utils.findRequiredViewAsType(source, R.id.rv_commit_manager, "field 'rvCommitManager'", GridView.class);
    target.tvCommitManager = Utils.findRequiredViewAsType(source, R.id.tv_commit_manager, "field 'tvCommitManager'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkBenchAllActivity target = this.target;
    // A second unbind call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txProjectSwitch = null;
    target.relative = null;
    target.rvCommitManager = null;
    target.tvCommitManager = null;
  }
}
