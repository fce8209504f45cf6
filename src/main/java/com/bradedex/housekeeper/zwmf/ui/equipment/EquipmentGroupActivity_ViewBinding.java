/*
 * Connects EquipmentGroupActivity's annotated fields to views found by id under a root view and
 * sends clicks on the two task buttons to the activity's onClick through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * root. Each button is kept in its own field so unbind can detach its listener after the
 * activity's fields are cleared.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class EquipmentGroupActivity_ViewBinding implements Unbinder {
  private EquipmentGroupActivity target;

  private View tvXunjianView;
  private View tvWeibaoView;

  @UiThread
  public EquipmentGroupActivity_ViewBinding(EquipmentGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentGroupActivity_ViewBinding(final EquipmentGroupActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    View view;
    // A missing view fails binding at once instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_xunjian, "field 'tvXunjian' and method 'onClick'");
    target.tvXunjian = Utils.castView(view, R.id.tv_xunjian, "field 'tvXunjian'", TextView.class);
    tvXunjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibao, "field 'tvWeibao' and method 'onClick'");
    target.tvWeibao = Utils.castView(view, R.id.tv_weibao, "field 'tvWeibao'", TextView.class);
    tvWeibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentGroupActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.tvXunjian = null;
    target.tvWeibao = null;

    tvXunjianView.setOnClickListener(null);
    tvXunjianView = null;
    tvWeibaoView.setOnClickListener(null);
    tvWeibaoView = null;
  }
}
