/*
 * Copies the views of a PatrolSignInFragment layout into the fragment's fields and sends clicks on
 * three views to its shared buttonOnClock. The constructor looks up each view once. For the
 * clickable ones it keeps an extra reference here, so unbind can later remove their listeners.
 * unbind works once: it nulls the fragment's fields, detaches the listeners, and throws if called
 * again.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.CustomListView;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;

public class PatrolSignInFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Its being null is the only sign that the binding has been
   * cleared.
   */
  private PatrolSignInFragment target;

  private View viewSignInButton;

  private View viewSignOutButton;

  /**
   * patrol_plan_layout is never stored on the fragment, so this field is the only way to reach it
   * again and clear its listener.
   */
  private View viewPatrolPlanLayout;

  /**
   * Every lookup below is required. An id missing from source, or a view of the wrong type, throws
   * at once, and the message names the quoted field.
   */
  public PatrolSignInFragment_ViewBinding(final PatrolSignInFragment target, View source) {
    this.target = target;

    View view;
    target.patrolPersonnel = Utils.findRequiredViewAsType(source, R.id.patrol_personnel, "field 'patrolPersonnel'", TextView.class);
    target.patrolPosition = Utils.findRequiredViewAsType(source, R.id.patrol_position, "field 'patrolPosition'", TextView.class);
    target.patrolNowTime = Utils.findRequiredViewAsType(source, R.id.patrol_now_time, "field 'patrolNowTime'", TextView.class);
    target.patrolPath = Utils.findRequiredViewAsType(source, R.id.patrol_path, "field 'patrolPath'", CustomListView.class);
    target.fragmentPatrolSignInLoading = Utils.findRequiredViewAsType(source, R.id.fragment_patrol_sign_in_loading, "field 'fragmentPatrolSignInLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'buttonOnClock'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", TextView.class);
    viewSignInButton = view;
    // This listener holds the final target, so the fragment stays reachable through this view
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The sign-in, sign-out and plan-layout clicks all go to this one method, so the view
        // passed in is what tells them apart.
        target.buttonOnClock(v);
      }
    });
    target.patrolWay = Utils.findRequiredViewAsType(source, R.id.patrol_way, "field 'patrolWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_out_button, "field 'signOutButton' and method 'buttonOnClock'");
    target.signOutButton = Utils.castView(view, R.id.sign_out_button, "field 'signOutButton'", TextView.class);
    viewSignOutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOnClock(v);
      }
    });
    target.patrolNowTimeText = Utils.findRequiredViewAsType(source, R.id.patrol_now_time_text, "field 'patrolNowTimeText'", TextView.class);
    target.patrolPlanName = Utils.findRequiredViewAsType(source, R.id.patrol_plan_name, "field 'patrolPlanName'", TextView.class);
    target.patrolPlanIco = Utils.findRequiredViewAsType(source, R.id.patrol_plan_ico, "field 'patrolPlanIco'", TextView.class);
    target.pointAllHint = Utils.findRequiredViewAsType(source, R.id.point_all_hint, "field 'pointAllHint'", TextView.class);
    target.pointHint = Utils.findRequiredViewAsType(source, R.id.point_hint, "field 'pointHint'", TextView.class);
    // Here the sign-out layout goes into mSignOutButtonLayout. The same id is looked up, but the
    // field name on this fragment is different.
    target.mSignOutButtonLayout = Utils.findRequiredViewAsType(source, R.id.sign_out_button_layout, "field 'mSignOutButtonLayout'", LinearLayout.class);
    // The plan layout is bound only for its click, not as a field.
    view = Utils.findRequiredView(source, R.id.patrol_plan_layout, "method 'buttonOnClock'");
    viewPatrolPlanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOnClock(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolSignInFragment target = this.target;
    // Stops a double unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patrolPersonnel = null;
    target.patrolPosition = null;
    target.patrolNowTime = null;
    target.patrolPath = null;
    target.fragmentPatrolSignInLoading = null;
    target.signInButton = null;
    target.patrolWay = null;
    target.signOutButton = null;
    target.patrolNowTimeText = null;
    target.patrolPlanName = null;
    target.patrolPlanIco = null;
    target.pointAllHint = null;
    target.pointHint = null;
    target.mSignOutButtonLayout = null;

    // Listeners are detached as well as fields nulled. Otherwise a tap on a view that outlives the
    // fragment could still reach buttonOnClock after the fields are gone.
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
    viewSignOutButton.setOnClickListener(null);
    viewSignOutButton = null;
    viewPatrolPlanLayout.setOnClickListener(null);
    viewPatrolPlanLayout = null;
  }
}
