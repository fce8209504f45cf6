/*
 * Binds the views of PatrolManageActivity's layout into the activity's fields and routes clicks on
 * the add button to its buttonOnClock method. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. Each lookup throws if its id is
 * missing, naming the field in the message. unbind clears the fields and the click listener, and
 * it may run only once.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.CustomListView;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;

public class PatrolManageActivity_ViewBinding implements Unbinder {
  private PatrolManageActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the add button.
   */
  private View view7f090e27;

  public PatrolManageActivity_ViewBinding(PatrolManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolManageActivity_ViewBinding(final PatrolManageActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_patrol_manage, "field 'layout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.patrol_manage_add, "field 'patrolManageAdd' and method 'buttonOnClock'");
    target.patrolManageAdd = Utils.castView(view, R.id.patrol_manage_add, "field 'patrolManageAdd'", ImageView.class);
    view7f090e27 = view;
    // The debouncing listener drops rapid repeat taps, so buttonOnClock does not fire twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonOnClock(clicked);
      }
    });
    target.patrolManageLocation = Utils.findRequiredViewAsType(source, R.id.patrol_manage_location, "field 'patrolManageLocation'", TextView.class);
    target.patrolManageList = Utils.findRequiredViewAsType(source, R.id.patrol_manage_list, "field 'patrolManageList'", CustomListView.class);
    target.planRecordList = Utils.findRequiredViewAsType(source, R.id.plan_record_list, "field 'planRecordList'", CustomListView.class);
  }

  @Override
  public void unbind() {
    PatrolManageActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.patrolManageAdd = null;
    target.patrolManageLocation = null;
    target.patrolManageList = null;
    target.planRecordList = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f090e27.setOnClickListener(null);
    view7f090e27 = null;
  }
}
