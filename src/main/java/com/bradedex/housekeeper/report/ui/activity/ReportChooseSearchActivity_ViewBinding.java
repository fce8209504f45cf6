/*
 * Fills ReportChooseSearchActivity's view fields from a layout root and hooks the search button to
 * the activity's no-argument onViewClicked, then undoes both in unbind. All ids are required, so
 * binding throws if the layout lacks one. The button view is kept in its own field so unbind can
 * still remove its listener after it has dropped the target reference.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportChooseSearchActivity_ViewBinding implements Unbinder {
  private ReportChooseSearchActivity target;

  /**
   * Kept so unbind can clear the click listener after the target is released.
   */
  private View txSearchBtnView;

  public ReportChooseSearchActivity_ViewBinding(ReportChooseSearchActivity target) {
    // Uses the decor view as the search root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportChooseSearchActivity_ViewBinding(final ReportChooseSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_reportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rv_reportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    txSearchBtnView = view;
    // A debounced click calls onViewClicked(), which runs the activity's Search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportChooseSearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reportType = null;
    target.layoutRoot = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;

    // Detaching the listener keeps the view from calling back into the released activity.
    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
  }
}
