/*
 * Wires EnergyMainActivity's views. It stores the two add buttons in the activity's fields and
 * puts a debouncing click listener on all six meter buttons, each forwarding to onClickView. Every
 * view is kept in its own field so that unbind can later detach its listener. unbind clears the
 * activity fields and listeners, and it may run only once.
 */
package com.bradedex.housekeeper.energy.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EnergyMainActivity_ViewBinding implements Unbinder {
  private EnergyMainActivity target;

  private View addElectricView;

  private View addWaterView;

  private View readElectricView;

  private View electricTaskView;

  private View readWaterView;

  private View waterTaskView;

  public EnergyMainActivity_ViewBinding(EnergyMainActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyMainActivity_ViewBinding(final EnergyMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_add_electric_meter, "field 'addElectricButton' and method 'onClickView'");
    target.addElectricButton = Utils.castView(view, R.id.tv_add_electric_meter, "field 'addElectricButton'", TextView.class);
    addElectricView = view;
    // The debouncing listener ignores a click that follows too closely on the one before, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_water_meter, "field 'addWaterButton' and method 'onClickView'");
    target.addWaterButton = Utils.castView(view, R.id.tv_add_water_meter, "field 'addWaterButton'", TextView.class);
    addWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These four buttons have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_read_electric_meter, "method 'onClickView'");
    readElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electric_meter_task, "method 'onClickView'");
    electricTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_water_meter, "method 'onClickView'");
    readWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_water_meter_task, "method 'onClickView'");
    waterTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnergyMainActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addElectricButton = null;
    target.addWaterButton = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    addElectricView.setOnClickListener(null);
    addElectricView = null;
    addWaterView.setOnClickListener(null);
    addWaterView = null;
    readElectricView.setOnClickListener(null);
    readElectricView = null;
    electricTaskView.setOnClickListener(null);
    electricTaskView = null;
    readWaterView.setOnClickListener(null);
    readWaterView = null;
    waterTaskView.setOnClickListener(null);
    waterTaskView = null;
  }
}
