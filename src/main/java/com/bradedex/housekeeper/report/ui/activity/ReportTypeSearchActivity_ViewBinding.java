/*
 * Binds the search screen's views. The list, loading root, search box, search button, divider line
 * and search bar are looked up as required views and stored in the activity's fields. The search
 * button gets a debouncing click listener that calls onViewClicked. unbind nulls those fields,
 * detaches the button's listener, and throws if it is called a second time.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ReportTypeSearchActivity_ViewBinding implements Unbinder {
  private ReportTypeSearchActivity target;

  private View view7f0903b9;

  @UiThread
  public ReportTypeSearchActivity_ViewBinding(ReportTypeSearchActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportTypeSearchActivity_ViewBinding(final ReportTypeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rv_reportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rv_reportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    // Kept so unbind can remove the button's listener; it is the only view here with one.
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The divider is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTypeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.rv_reportType = null;
    target.layoutRoot = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;

    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
  }
}
