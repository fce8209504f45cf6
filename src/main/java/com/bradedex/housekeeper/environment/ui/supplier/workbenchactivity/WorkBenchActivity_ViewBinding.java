/*
 * Binds the workbench's five view fields by resource id and nulls them on unbind. No click
 * listeners are attached here, because WorkBenchActivity sets its own in initListener. The
 * one-argument constructor searches from the window's decor view, so the content view must be set
 * first.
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

public class WorkBenchActivity_ViewBinding implements Unbinder {
    private WorkBenchActivity target;

    public WorkBenchActivity_ViewBinding(WorkBenchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkBenchActivity_ViewBinding(WorkBenchActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.rvCommitManager = Utils.findRequiredViewAsType(source, R.id.rv_commit_manager, "field 'rvCommitManager'", GridView.class);
        target.tvCommitManager = Utils.findRequiredViewAsType(source, R.id.tv_commit_manager, "field 'tvCommitManager'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkBenchActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.txProjectSwitch = null;
        target.relative = null;
        target.rvCommitManager = null;
        target.tvCommitManager = null;
    }
}
