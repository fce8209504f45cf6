/*
 * Fills the tvTitle and img fields of EquipmentName2Adapter.SingleChoiceHolder from a row's views,
 * and clears them on unbind. A missing view, or a view of the wrong class, makes the constructor
 * throw. A binding can be unbound once only; a repeated call throws.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentName2Adapter$SingleChoiceHolder_ViewBinding implements Unbinder {
   private EquipmentName2Adapter.SingleChoiceHolder target;

   public EquipmentName2Adapter$SingleChoiceHolder_ViewBinding(EquipmentName2Adapter.SingleChoiceHolder target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
   }

   @Override
   public void unbind() {
      EquipmentName2Adapter.SingleChoiceHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // With target nulled, the check at the top of unbind turns any later call into an
         // IllegalStateException.
         this.target = null;
         target.tvTitle = null;
         target.img = null;
      }
   }
}
