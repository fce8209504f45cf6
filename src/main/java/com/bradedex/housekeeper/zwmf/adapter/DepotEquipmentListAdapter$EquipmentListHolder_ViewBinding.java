/*
 * Connects each EquipmentListHolder field to its view in the item layout and later releases those
 * references. The constructor looks up every id in the source view, checks the view's type and
 * writes it into the holder's field. unbind reverses this exactly once by dropping the holder and
 * nulling each field. ButterKnife.bind in the holder's constructor creates this object, so its
 * assignments must match the holder's @BindView annotations one for one.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
 */
public class DepotEquipmentListAdapter$EquipmentListHolder_ViewBinding implements Unbinder {
    private DepotEquipmentListAdapter.EquipmentListHolder target;

    public DepotEquipmentListAdapter$EquipmentListHolder_ViewBinding(DepotEquipmentListAdapter.EquipmentListHolder target, View source) {
        this.target = target;
        // lineTop and lineBottom are fetched as plain View objects because their fields are
        // declared as View. Every lookup is required: if an id is missing from
        // item_equipment_list, ButterKnife fails and names the field given in the quoted
        // description.
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        // The class argument checks and casts the found view to the field's declared type.
        // Changing a field's type in the holder means changing the class passed here.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
        target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.tvApplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tvApplyTitle'", TextView.class);
        target.llReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_return_time, "field 'llReturnTime'", LinearLayout.class);
        target.tvStorageAddress = Utils.findRequiredViewAsType(source, R.id.tv_storageAddress, "field 'tvStorageAddress'", TextView.class);
        target.llStorageAddress = Utils.findRequiredViewAsType(source, R.id.ll_storageAddress, "field 'llStorageAddress'", LinearLayout.class);
        target.tvStorehouseName = Utils.findRequiredViewAsType(source, R.id.tv_storehouseName, "field 'tvStorehouseName'", TextView.class);
        target.llStorehouseName = Utils.findRequiredViewAsType(source, R.id.ll_storehouseName, "field 'llStorehouseName'", LinearLayout.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvNumName = Utils.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
        target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        DepotEquipmentListAdapter.EquipmentListHolder target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first and uses the local copy for the nulling below.
        this.target = null;

        // After these assignments the holder holds no view references, and any later setData on it
        // would hit null fields.
        target.lineTop = null;
        target.tvPrice = null;
        target.tvNo = null;
        target.tvNum = null;
        target.tvSystem = null;
        target.tvModel = null;
        target.tvReturnDate = null;
        target.lineBottom = null;
        target.tvName = null;
        target.tvApplyUser = null;
        target.llNo = null;
        target.llNum = null;
        target.tvApplyTitle = null;
        target.llReturnTime = null;
        target.tvStorageAddress = null;
        target.llStorageAddress = null;
        target.tvStorehouseName = null;
        target.llStorehouseName = null;
        target.llUser = null;
        target.tvTypeName = null;
        target.tvNumName = null;
        target.llModel = null;
        target.img = null;
    }
}
