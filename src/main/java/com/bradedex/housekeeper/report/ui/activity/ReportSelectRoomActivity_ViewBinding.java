/*
 * Connects ReportSelectRoomActivity's annotated fields to views under a root view, and sends
 * search-button clicks to onViewClicked. unbind reverses this.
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

public class ReportSelectRoomActivity_ViewBinding implements Unbinder {
  private ReportSelectRoomActivity target;

  private View viewTxSearchBtn;

  public ReportSelectRoomActivity_ViewBinding(ReportSelectRoomActivity target) {
    // Takes the decor view as the root, so all of the activity's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReportSelectRoomActivity_ViewBinding(final ReportSelectRoomActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view is of another type, and the
    // message names the field.
    target.rv_reportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rv_reportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    // The button is kept so unbind can remove its click listener.
    viewTxSearchBtn = view;
    // The debouncing listener skips clicks that arrive while one is still being handled, so a
    // double tap runs Search once.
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
    ReportSelectRoomActivity target = this.target;
    // unbind may run only once. After the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.rv_reportType = null;
    target.layoutRoot = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;

    // Detaching the listener drops the anonymous class's reference back to the activity.
    viewTxSearchBtn.setOnClickListener(null);
    viewTxSearchBtn = null;
  }
}
