/*
 * Binds PushOrderHallViewHolder's task name, start time and grab-order TextViews by id under the
 * source view, throwing when a view is missing or is not a TextView. unbind() nulls all three.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PushOrderHallViewHolder_ViewBinding implements Unbinder {
    private PushOrderHallViewHolder target;

    public PushOrderHallViewHolder_ViewBinding(PushOrderHallViewHolder target, View source) {
        this.target = target;

        target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_grab_order = Utils.findRequiredViewAsType(source, R.id.tv_grab_order, "field 'tv_grab_order'", TextView.class);
    }

    @Override
    public void unbind() {
        PushOrderHallViewHolder target = this.target;
        // Guards against a repeated unbind(): target is nulled on the first call, so a later call
        // throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_task_name = null;
        target.tv_start_time = null;
        target.tv_grab_order = null;
    }
}
