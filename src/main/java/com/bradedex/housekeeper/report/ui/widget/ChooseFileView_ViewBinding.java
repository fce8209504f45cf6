/*
 * Binding helper for ChooseFileView that looks up its title, detail, title-row and grid views by
 * id and assigns them to its fields, then clears them again on unbind; each instance can be
 * unbound only once.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ChooseFileView_ViewBinding implements Unbinder {
  private ChooseFileView target;

  public ChooseFileView_ViewBinding(ChooseFileView target) {
    // With no separate source, the target view itself is searched for the child ids.
    this(target, target);
  }

  public ChooseFileView_ViewBinding(ChooseFileView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'customGridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    ChooseFileView target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.llTitle = null;
    target.customGridView = null;
  }
}
