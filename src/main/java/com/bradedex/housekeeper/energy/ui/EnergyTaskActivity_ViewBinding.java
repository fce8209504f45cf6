/*
 * Connects EnergyTaskActivity's view fields and its onClickView handler to the views under a given
 * root, and undoes all of it in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Every lookup is required: a missing id or a view
 * of the wrong type fails at construction, naming the quoted field or method. Both tab containers
 * share onClickView, which branches on the view id.
 */
package com.bradedex.housekeeper.energy.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EnergyTaskActivity_ViewBinding implements Unbinder {
  private EnergyTaskActivity target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View rlAllMeterView;
  private View rlNeedDoMeterView;

  public EnergyTaskActivity_ViewBinding(EnergyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnergyTaskActivity_ViewBinding(final EnergyTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvAllMeter = Utils.findRequiredViewAsType(source, R.id.tv_all_meter, "field 'tvAllMeter'", TextView.class);
    target.vAllLine = Utils.findRequiredView(source, R.id.v_all_line, "field 'vAllLine'");
    target.tvNeedDoMeter = Utils.findRequiredViewAsType(source, R.id.tv_need_do_meter, "field 'tvNeedDoMeter'", TextView.class);
    target.vNeedLine = Utils.findRequiredView(source, R.id.v_need_line, "field 'vNeedLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.elMeterList = Utils.findRequiredViewAsType(source, R.id.el_meter_list, "field 'elMeterList'", ExpandableListView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all_meter, "method 'onClickView'");
    rlAllMeterView = view;
    // The debouncing listener ignores a tap that comes right after one it has just handled, so
    // rapid taps do not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_need_do_meter, "method 'onClickView'");
    rlNeedDoMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnergyTaskActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes every later unbind fail the check above.
    this.target = null;

    target.tvAllMeter = null;
    target.vAllLine = null;
    target.tvNeedDoMeter = null;
    target.vNeedLine = null;
    target.tvTime = null;
    target.elMeterList = null;
    target.llEmptyLayout = null;

    // Listeners are removed before the references are dropped, so the views stop pointing at the
    // activity.
    rlAllMeterView.setOnClickListener(null);
    rlAllMeterView = null;
    rlNeedDoMeterView.setOnClickListener(null);
    rlNeedDoMeterView = null;
  }
}
