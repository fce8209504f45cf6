/*
 * Connects ShopListActivity's view fields to views found under a source view and sends debounced
 * clicks on the search button to the activity's onClick. The bindings stay until unbind, which
 * clears the activity's fields and the button's listener.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private ShopListActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View viewTxSearchBtn;

  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // string names the field for that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearch'", EditText.class);
    viewTxSearchBtn = Utils.findRequiredView(source, R.id.tx_search_btn, "method 'onClick'");
    // Debouncing drops a second click that arrives before the first one is handled, so one tap
    // starts one search.
    viewTxSearchBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvResult = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.edSearch = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    viewTxSearchBtn.setOnClickListener(null);
    viewTxSearchBtn = null;
  }
}
