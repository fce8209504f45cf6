/*
 * Assigns the holder's three view fields from the inflated item view and clears them again on
 * unbind. A missing view id, or a view of the wrong class, makes findRequiredViewAsType throw
 * during binding.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportIndexAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
  private ReportIndexAdapter.CheckAttrituesHolder target;

  public ReportIndexAdapter$CheckAttrituesHolder_ViewBinding(
      ReportIndexAdapter.CheckAttrituesHolder target, View source) {
    this.target = target;

    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportIndexAdapter.CheckAttrituesHolder target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
    target.tvProperty = null;
    target.tvName = null;
    target.ll = null;
  }
}
