/*
 * Connects the seven view fields of EquipmentBorrowItemHolder to the child views of one row, and
 * disconnects them again. The constructor finds each id inside source and casts the view to the
 * field's type, so every field is set before the holder's setData can use it. unbind nulls every
 * field and the stored target, so each binding can be unbound once only.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentBorrowItemAdapter$EquipmentBorrowItemHolder_ViewBinding implements Unbinder {
   private EquipmentBorrowItemAdapter.EquipmentBorrowItemHolder target;

   public EquipmentBorrowItemAdapter$EquipmentBorrowItemHolder_ViewBinding(EquipmentBorrowItemAdapter.EquipmentBorrowItemHolder target, View source) {
      this.target = target;
      // This throws if the id is missing from source or the view is of another class; the quoted
      // field name is used in that error message.
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
      target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
      target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
      target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
   }

   @Override
   public void unbind() {
      EquipmentBorrowItemAdapter.EquipmentBorrowItemHolder target = this.target;
      // A second unbind finds target already null and throws, rather than silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping these references lets the row's views be released, even if the holder object
         // itself stays reachable.
         this.target = null;
         target.tvPrice = null;
         target.tvNum = null;
         target.tvSystem = null;
         target.tvModel = null;
         target.tvTypeName = null;
         target.rlDelete = null;
         target.tvName = null;
      }
   }
}
