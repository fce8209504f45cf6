/*
 * ButterKnife binding for ReportListViewPop. It finds the recycler view and the R.id.layout view,
 * throwing if either is missing, and routes clicks on the latter through a debouncing listener to
 * onClicked. unbind clears the field and that listener; a second call throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportListViewPop_ViewBinding implements Unbinder {
  private ReportListViewPop target;

  /**
   * Kept so unbind can remove the click listener it set on the R.id.layout view.
   */
  private View view2131298895;

  public ReportListViewPop_ViewBinding(final ReportListViewPop target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClicked'");
    view2131298895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportListViewPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131298895.setOnClickListener(null);
    view2131298895 = null;
  }
}
