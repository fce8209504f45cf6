/*
 * Sets and clears MutilFilePaidView's gridView field from the customGridView id. The lookup throws
 * when the view is missing or not a MyGridView; unbind drops the target before nulling the field,
 * so a second unbind throws IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class MutilFilePaidView_ViewBinding implements Unbinder {
  private MutilFilePaidView target;

  @UiThread
  public MutilFilePaidView_ViewBinding(MutilFilePaidView target) {
    this(target, target);
  }

  @UiThread
  public MutilFilePaidView_ViewBinding(MutilFilePaidView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutilFilePaidView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
