/*
 * The view binding of ReservationOrderFragment1 (what ButterKnife's processor makes for its @BindView fields):
 * finds each bound view in the fragment's root and clears the fields again on unbind.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReservationOrderFragment1_ViewBinding implements Unbinder {
  private ReservationOrderFragment1 target;

  public ReservationOrderFragment1_ViewBinding(ReservationOrderFragment1 target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReservationOrderFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.smartRefreshLayout = null;
  }
}
