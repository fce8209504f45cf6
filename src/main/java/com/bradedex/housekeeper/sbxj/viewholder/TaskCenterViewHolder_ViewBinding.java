/*
 * Connects a task-center row holder to its inflated layout. The constructor finds five required
 * views by resource id inside source, casts each to its expected class and stores it in the
 * holder's fields. unbind later drops those references. Construction must come before unbind, and
 * unbind works only once.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TaskCenterViewHolder_ViewBinding implements Unbinder {
    private TaskCenterViewHolder target;

    public TaskCenterViewHolder_ViewBinding(TaskCenterViewHolder target, View source) {
        this.target = target;

        target.ll_item_view = Utils.findRequiredViewAsType(source, R.id.ll_item_view, "field 'll_item_view'", LinearLayout.class);
        target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
        target.tv_task_status = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tv_task_status'", TextView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskCenterViewHolder target = this.target;
        // Clearing target before the fields means a second unbind call throws here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_item_view = null;
        target.tv_task_name = null;
        target.tv_task_status = null;
        target.tv_point = null;
        target.tv_start_time = null;
    }
}
