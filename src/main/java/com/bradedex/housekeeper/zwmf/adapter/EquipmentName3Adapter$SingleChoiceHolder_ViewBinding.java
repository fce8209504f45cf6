/*
 * Links the title and icon fields of EquipmentName3Adapter.SingleChoiceHolder to a row's views,
 * and unlinks them in unbind. The constructor throws if either view cannot be found or cannot be
 * cast. unbind works once; calling it again throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentName3Adapter$SingleChoiceHolder_ViewBinding implements Unbinder {
   private EquipmentName3Adapter.SingleChoiceHolder target;

   public EquipmentName3Adapter$SingleChoiceHolder_ViewBinding(EquipmentName3Adapter.SingleChoiceHolder target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
   }

   @Override
   public void unbind() {
      EquipmentName3Adapter.SingleChoiceHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target marks the binding as spent, so a second unbind fails at the check above.
         this.target = null;
         target.tvTitle = null;
         target.img = null;
      }
   }
}
