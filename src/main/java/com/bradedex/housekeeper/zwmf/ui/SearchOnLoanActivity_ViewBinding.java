/*
 * Binds the search screen's views: each one is looked up by id in a root view, checked for type
 * and stored in the activity's field. The search button's clicks go to the activity's onClick
 * through a debouncing listener. unbind undoes all of this, nulling every field and detaching the
 * click listener, and may run only once.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class SearchOnLoanActivity_ViewBinding implements Unbinder {
  private SearchOnLoanActivity target;

  private View txSearchBtnView;

  public SearchOnLoanActivity_ViewBinding(SearchOnLoanActivity target) {
    // With no root given, the activity's decor view is used, so every id must already exist in the
    // window once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOnLoanActivity_ViewBinding(final SearchOnLoanActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    // The button is fetched as a plain View first because it serves both as a field and as a click
    // target. The same reference is kept in txSearchBtnView so unbind can still reach it after the
    // activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onClick'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    txSearchBtnView = view;
    // A debouncing listener drops clicks that fire in quick succession, so a double tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.rvReportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rvReportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOnLoanActivity target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;
    target.rvReportType = null;
    target.layoutRoot = null;
    target.emptyImg = null;
    target.llNoData = null;

    // The listener is removed through the saved reference, since target.txSearchBtn has already
    // been set to null above.
    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
  }
}
