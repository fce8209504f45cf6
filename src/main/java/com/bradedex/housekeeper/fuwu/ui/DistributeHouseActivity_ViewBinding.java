/*
 * Connects DistributeHouseActivity's search field, list and refresh layout to its fields.
 * Debounced clicks on the search button, which has no field of its own, are routed to the
 * no-argument onViewClicked. unbind nulls those fields and detaches the search listener, and
 * throws if it is called twice.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DistributeHouseActivity_ViewBinding implements Unbinder {
  private DistributeHouseActivity target;

  /**
   * The only reference to the search button, since the activity declares no field for it; unbind
   * needs it to remove the listener.
   */
  private View searchView;

  public DistributeHouseActivity_ViewBinding(DistributeHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeHouseActivity_ViewBinding(final DistributeHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent from the layout or is of a different
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DistributeHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rv = null;
    target.swipeRefresh = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
