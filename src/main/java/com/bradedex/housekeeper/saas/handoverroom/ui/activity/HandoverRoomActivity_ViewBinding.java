/*
 * Binds an activity's layout views and click handling. The constructor looks up five
 * RelativeLayouts by id and stores them in the activity's fields. It then attaches a debounced
 * click listener to three more views, and all three forward to the activity's single
 * handoverRoomOnClickListener. unbind reverses this: it clears the fields and removes the
 * listeners, and it may run only once per binding.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HandoverRoomActivity_ViewBinding implements Unbinder {
  private HandoverRoomActivity target;

  private View equipmentConfigurationActivityView;

  private View beanHandoverRoomActivityView;

  private View equipmentActivationActivityView;

  public HandoverRoomActivity_ViewBinding(HandoverRoomActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HandoverRoomActivity_ViewBinding(final HandoverRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text names the field in that error.
    target.equipmentActivationActivityLayout = Utils.findRequiredViewAsType(source, R.id.equipment_activation_activity_layout, "field 'equipmentActivationActivityLayout'", RelativeLayout.class);
    target.equipmentConfigurationActivityLayout = Utils.findRequiredViewAsType(source, R.id.equipment_configuration_activity_layout, "field 'equipmentConfigurationActivityLayout'", RelativeLayout.class);
    target.beanHandoverRoomActivityLayout = Utils.findRequiredViewAsType(source, R.id.bean_handover_room_activity_layout, "field 'beanHandoverRoomActivityLayout'", RelativeLayout.class);
    target.beanHandoverRoomActivityHint = Utils.findRequiredViewAsType(source, R.id.bean_handover_room_activity_hint, "field 'beanHandoverRoomActivityHint'", RelativeLayout.class);
    target.equipmentActivationActivityHint = Utils.findRequiredViewAsType(source, R.id.equipment_activation_activity_hint, "field 'equipmentActivationActivityHint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.equipment_configuration_activity, "method 'handoverRoomOnClickListener'");
    // The view is kept in a field so unbind can detach its listener later.
    equipmentConfigurationActivityView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so one handler can serve all three views.
        target.handoverRoomOnClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_handover_room_activity, "method 'handoverRoomOnClickListener'");
    beanHandoverRoomActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handoverRoomOnClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_activation_activity, "method 'handoverRoomOnClickListener'");
    equipmentActivationActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handoverRoomOnClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HandoverRoomActivity target = this.target;
    // A second unbind fails here, because the previous call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.equipmentActivationActivityLayout = null;
    target.equipmentConfigurationActivityLayout = null;
    target.beanHandoverRoomActivityLayout = null;
    target.beanHandoverRoomActivityHint = null;
    target.equipmentActivationActivityHint = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    equipmentConfigurationActivityView.setOnClickListener(null);
    equipmentConfigurationActivityView = null;
    beanHandoverRoomActivityView.setOnClickListener(null);
    beanHandoverRoomActivityView = null;
    equipmentActivationActivityView.setOnClickListener(null);
    equipmentActivationActivityView = null;
  }
}
