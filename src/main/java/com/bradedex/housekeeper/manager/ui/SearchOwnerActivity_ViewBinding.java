/*
 * Binds SearchOwnerActivity's views by id and throws an error naming the field when a required
 * view is missing or has the wrong type. It also routes clicks on the search button to
 * onViewClicked. unbind clears every field and the click listener, so the binding no longer holds
 * the activity's views; a second call throws.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOwnerActivity_ViewBinding implements Unbinder {
  private SearchOwnerActivity target;

  private View view7f091c39;

  public SearchOwnerActivity_ViewBinding(SearchOwnerActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOwnerActivity_ViewBinding(final SearchOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    view7f091c39 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the current one has
    // settled, so a quick double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOwnerActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;
    target.rvList = null;
    target.loadLayout = null;
    target.smartLayout = null;
    target.rootView = null;

    // The button view is held in view7f091c39 so its listener can be removed here.
    view7f091c39.setOnClickListener(null);
    view7f091c39 = null;
  }
}
