/*
 * Attaches the title and icon fields of EquipmentName1Adapter.SingleChoiceHolder to the views in a
 * row, and detaches them in unbind. The constructor throws if either view is missing or has the
 * wrong class. unbind may run once; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentName1Adapter$SingleChoiceHolder_ViewBinding implements Unbinder {
   private EquipmentName1Adapter.SingleChoiceHolder target;

   public EquipmentName1Adapter$SingleChoiceHolder_ViewBinding(EquipmentName1Adapter.SingleChoiceHolder target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
   }

   @Override
   public void unbind() {
      EquipmentName1Adapter.SingleChoiceHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Setting target to null first marks this binding as cleared, so the null check above
         // rejects any later call.
         this.target = null;
         target.tvTitle = null;
         target.img = null;
      }
   }
}
