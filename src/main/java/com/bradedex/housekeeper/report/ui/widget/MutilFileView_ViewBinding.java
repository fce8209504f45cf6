/*
 * Looks up the MyGridView with id customGridView under a source view and stores it in a
 * MutilFileView's gridView field, then sets that field back to null on unbind.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class MutilFileView_ViewBinding implements Unbinder {
  private MutilFileView target;

  public MutilFileView_ViewBinding(MutilFileView target) {
    this(target, target);
  }

  public MutilFileView_ViewBinding(MutilFileView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    MutilFileView target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
