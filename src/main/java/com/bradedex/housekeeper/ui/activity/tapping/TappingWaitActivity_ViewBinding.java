/*
 * Binds TappingWaitActivity's list and refresh layout by id and sends debounced clicks on the
 * filter button to the activity's onClick. unbind clears those fields, detaches the listener, and
 * throws if called a second time.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TappingWaitActivity_ViewBinding implements Unbinder {
  private TappingWaitActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View selectView;

  public TappingWaitActivity_ViewBinding(TappingWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TappingWaitActivity_ViewBinding(final TappingWaitActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has a different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TappingWaitActivity target = this.target;
    // Guards against a second unbind, which would find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    selectView.setOnClickListener(null);
    selectView = null;
  }
}
