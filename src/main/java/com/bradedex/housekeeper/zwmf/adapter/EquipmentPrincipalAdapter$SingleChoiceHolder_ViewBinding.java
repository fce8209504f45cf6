/*
 * Wires the tvTitle and img fields of EquipmentPrincipalAdapter.SingleChoiceHolder to a row's
 * views, and unwires them in unbind. A missing view, or one of another class, makes construction
 * throw. unbind may be called once per binding; calling it again throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentPrincipalAdapter$SingleChoiceHolder_ViewBinding implements Unbinder {
   private EquipmentPrincipalAdapter.SingleChoiceHolder target;

   public EquipmentPrincipalAdapter$SingleChoiceHolder_ViewBinding(EquipmentPrincipalAdapter.SingleChoiceHolder target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
   }

   @Override
   public void unbind() {
      EquipmentPrincipalAdapter.SingleChoiceHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Once target is null, any further unbind call is rejected by the check above instead of
         // touching the holder again.
         this.target = null;
         target.tvTitle = null;
         target.img = null;
      }
   }
}
