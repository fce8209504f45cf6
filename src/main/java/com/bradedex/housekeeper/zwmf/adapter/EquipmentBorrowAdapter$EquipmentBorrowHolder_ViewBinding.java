/*
 * Binds the group title and the nested RecyclerView of an EquipmentBorrowHolder by id, and
 * releases both on unbind. The holder constructor configures recyclerView right after this binding
 * runs, so the lookup must succeed here first.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentBorrowAdapter$EquipmentBorrowHolder_ViewBinding implements Unbinder {
    private EquipmentBorrowAdapter.EquipmentBorrowHolder target;

    public EquipmentBorrowAdapter$EquipmentBorrowHolder_ViewBinding(EquipmentBorrowAdapter.EquipmentBorrowHolder target, View source) {
        this.target = target;
        target.tvDepotName = Utils.findRequiredViewAsType(source, R.id.tv_depot_name, "field 'tvDepotName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EquipmentBorrowAdapter.EquipmentBorrowHolder target = this.target;
        // A second unbind throws; after the first, the holder's fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepotName = null;
        target.recyclerView = null;
    }
}
