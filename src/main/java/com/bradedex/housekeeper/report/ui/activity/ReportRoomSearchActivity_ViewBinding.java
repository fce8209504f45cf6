/*
 * Connects ReportRoomSearchActivity's annotated fields to views under a root view, and routes
 * search-button clicks to onViewClicked. unbind undoes all of it.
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

public class ReportRoomSearchActivity_ViewBinding implements Unbinder {
  private ReportRoomSearchActivity target;

  private View viewTxSearchBtn;

  /**
   * Uses the window's decor view as the root, so every id in the activity layout can be found.
   */
  public ReportRoomSearchActivity_ViewBinding(ReportRoomSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportRoomSearchActivity_ViewBinding(final ReportRoomSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.rvReportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rvReportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    // Keeps the button so unbind can detach its listener later.
    viewTxSearchBtn = view;
    // The debouncing listener ignores further clicks that come while one is already being handled,
    // so a quick double tap runs Search once.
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
    ReportRoomSearchActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity after unbinding.
    target.rvReportType = null;
    target.layoutRoot = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTxSearchBtn.setOnClickListener(null);
    viewTxSearchBtn = null;
  }
}
