/*
 * Connects InspectionHistoryViewHolder's four TextView fields to views found by id under a source
 * view, and clears them again. The constructor resolves each id with Utils.findRequiredViewAsType,
 * which throws if the id is missing or the view is not a TextView. unbind() nulls the fields
 * exactly once.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class InspectionHistoryViewHolder_ViewBinding implements Unbinder {
    private InspectionHistoryViewHolder target;

    public InspectionHistoryViewHolder_ViewBinding(InspectionHistoryViewHolder target, View source) {
        this.target = target;

        target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
        target.tv_task_status = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tv_task_status'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectionHistoryViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind() finds it null and throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_task_name = null;
        target.tv_task_status = null;
        target.tv_start_time = null;
        target.tv_duration = null;
    }
}
