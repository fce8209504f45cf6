/*
 * Attaches InspectionItemsViewHolder's oi_inspection_items field to the OptionItemView found by id
 * under the source view. The lookup throws if that view is absent or is not an OptionItemView, and
 * unbind() sets the field back to null.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class InspectionItemsViewHolder_ViewBinding implements Unbinder {
    private InspectionItemsViewHolder target;

    public InspectionItemsViewHolder_ViewBinding(InspectionItemsViewHolder target, View source) {
        this.target = target;

        target.oi_inspection_items = Utils.findRequiredViewAsType(source, R.id.oi_inspection_items, "field 'oi_inspection_items'", OptionItemView.class);
    }

    @Override
    public void unbind() {
        InspectionItemsViewHolder target = this.target;
        // Clearing twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oi_inspection_items = null;
    }
}
