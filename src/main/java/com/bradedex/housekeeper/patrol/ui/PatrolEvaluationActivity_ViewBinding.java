/*
 * Binds the activity's three @BindView fields by id from a root view and clears them again on
 * unbind.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolEvaluationActivity_ViewBinding implements Unbinder {
    private PatrolEvaluationActivity target;

    public PatrolEvaluationActivity_ViewBinding(PatrolEvaluationActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup requires the view to exist and have the given class; the string names the field
     * for error messages.
     */
    public PatrolEvaluationActivity_ViewBinding(PatrolEvaluationActivity target, View source) {
        this.target = target;

        target.rvEvaluationList = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_list, "field 'rvEvaluationList'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PatrolEvaluationActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity no longer holds them after unbinding.
        target.rvEvaluationList = null;
        target.smart = null;
        target.loading = null;
    }
}
