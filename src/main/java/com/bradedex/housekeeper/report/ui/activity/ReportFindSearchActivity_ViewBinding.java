/*
 * Connects ReportFindSearchActivity's view fields to the inflated layout and routes clicks on the
 * search button to onViewClicked. The constructor looks up each required id under the source view
 * and fails on a missing or mistyped view. It keeps the button reference so unbind can detach the
 * listener later. unbind may run only once: it nulls the target and every field, then removes the
 * click listener so the button no longer refers back to the activity.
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

public class ReportFindSearchActivity_ViewBinding implements Unbinder {
  private ReportFindSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the search button.
   */
  private View view7f0a09a6;

  public ReportFindSearchActivity_ViewBinding(ReportFindSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportFindSearchActivity_ViewBinding(final ReportFindSearchActivity target, View source) {
    this.target = target;

    target.rv_reportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rv_reportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    // The button is fetched as a plain View first, so one reference serves both the txSearchBtn
    // field and the listener registration.
    View view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    view7f0a09a6 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers a
    // single search.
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
    ReportFindSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reportType = null;
    target.layoutRoot = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;

    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
  }
}
