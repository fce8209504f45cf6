/*
 * Binds SpotCheckDetailsViewHolder's six views by id under the source view: TextViews, an
 * OptionItemView, a RecyclerView and a FrameLayout. unbind() releases all six. Each typed lookup
 * throws when its id is absent or the view is of another class, so the item layout must contain
 * every one of these ids.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class SpotCheckDetailsViewHolder_ViewBinding implements Unbinder {
    private SpotCheckDetailsViewHolder target;

    public SpotCheckDetailsViewHolder_ViewBinding(SpotCheckDetailsViewHolder target, View source) {
        this.target = target;

        target.oi_remarks = Utils.findRequiredViewAsType(source, R.id.oi_remarks, "field 'oi_remarks'", OptionItemView.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.in_recycler_view = Utils.findRequiredViewAsType(source, R.id.in_recycler_view, "field 'in_recycler_view'", RecyclerView.class);
        target.fl_action = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'fl_action'", FrameLayout.class);
        // tv_status is bound last and is also nulled in unbind(), so the bound and cleared field
        // sets match; a field added to one list must be added to the other.
        target.tv_status = Utils.findRequiredViewAsType(source,R.id.tv_status,"field 'tv_status'", TextView.class);
    }

    @Override
    public void unbind() {
        SpotCheckDetailsViewHolder target = this.target;
        // target is the only record of whether the bindings are live, and a second unbind()
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oi_remarks = null;
        target.tv_device_name = null;
        target.tv_update = null;
        target.in_recycler_view = null;
        target.fl_action = null;
        target.tv_status = null;
    }
}
