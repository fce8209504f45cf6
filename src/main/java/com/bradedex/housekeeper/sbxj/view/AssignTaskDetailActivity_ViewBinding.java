/*
 * Fills AssignTaskDetailActivity's @BindView fields by looking up each id under a root view, and
 * nulls them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. findRequiredViewAsType fails with an exception naming the field if an id is missing or its
 * view has a different type. unbind works once only.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class AssignTaskDetailActivity_ViewBinding implements Unbinder {
    private AssignTaskDetailActivity target;

    public AssignTaskDetailActivity_ViewBinding(AssignTaskDetailActivity target) {
        // The decor view is the top of the Activity's window, so every id in the content layout
        // can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public AssignTaskDetailActivity_ViewBinding(AssignTaskDetailActivity target, View source) {
        this.target = target;

        // Assigns the activity's fields directly. Each bound field must therefore be visible from
        // this package; making one private would stop this class from compiling.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
        target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AssignTaskDetailActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call hits this check
        // and throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views lets them be garbage-collected even while the activity object is still
        // referenced.
        target.recyclerView = null;
        target.nb_title_bar = null;
        target.rl_loadingFail = null;
        target.tvTaskName = null;
        target.tvStartTime = null;
        target.tvProjectName = null;
        target.tvDuration = null;
        target.tvTitle = null;
    }
}
