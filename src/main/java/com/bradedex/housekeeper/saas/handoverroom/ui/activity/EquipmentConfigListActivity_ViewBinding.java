/*
 * Binds the equipment configuration list into the activity's field when constructed and clears it
 * on unbind. There are no click handlers, so no views are kept here.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.handoverroom.ui.widget.CustomListView;

public class EquipmentConfigListActivity_ViewBinding implements Unbinder {
    private EquipmentConfigListActivity target;

    public EquipmentConfigListActivity_ViewBinding(EquipmentConfigListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EquipmentConfigListActivity_ViewBinding(EquipmentConfigListActivity target, View source) {
        this.target = target;

        target.equipmentConfigList = Utils.findRequiredViewAsType(source, R.id.equipment_config_list, "field 'equipmentConfigList'", CustomListView.class);
    }

    @Override
    public void unbind() {
        EquipmentConfigListActivity target = this.target;
        // Guards against unbinding twice. Target is set to null before the field is cleared, so
        // only the first call gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.equipmentConfigList = null;
    }
}
