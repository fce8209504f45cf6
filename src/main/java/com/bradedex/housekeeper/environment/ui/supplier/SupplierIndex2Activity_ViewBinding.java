/*
 * Butter Knife binding that writes the activity's radio group into its field from the view tree
 * and clears it again on unbind, which may run only once.
 */
package com.bradedex.housekeeper.environment.ui.supplier;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SupplierIndex2Activity_ViewBinding implements Unbinder {
  private SupplierIndex2Activity target;

  public SupplierIndex2Activity_ViewBinding(SupplierIndex2Activity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierIndex2Activity_ViewBinding(SupplierIndex2Activity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_btn, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SupplierIndex2Activity target = this.target;
    // The first unbind nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
