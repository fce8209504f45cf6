/*
 * Copies the views of a PatrolSignInFragment2 layout into that fragment's fields and sends clicks
 * on four of them to its one buttonOnClock method. The constructor looks up every required view
 * once in the inflated source. For each clickable view it also keeps a private reference here.
 * unbind clears the fragment's fields and detaches every listener set here. It may run only once;
 * a second call throws.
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

public class PatrolSignInFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private PatrolSignInFragment2 target;

  /**
   * The clickable views are held here as well as on the fragment, so unbind can still reach them
   * to remove their listeners after it has nulled the fragment's fields.
   */
  private View viewSignInButton;

  private View viewSignOutButton;

  private View viewSubmitData;

  /**
   * patrol_plan_layout has no field on the fragment, so this reference is the only handle unbind
   * has for detaching its listener.
   */
  private View viewPatrolPlanLayout;

  /**
   * If an id is missing from source, or a view is not the expected type, the lookup throws at once
   * and its message includes the quoted field text. So the layout must contain every id used
   * below.
   */
  public PatrolSignInFragment2_ViewBinding(final PatrolSignInFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so the same instance can be
    // cast into the fragment field, kept for unbind and given a listener.
    View view;
    target.patrolPersonnel = Utils.findRequiredViewAsType(source, R.id.patrol_personnel, "field 'patrolPersonnel'", TextView.class);
    target.patrolPosition = Utils.findRequiredViewAsType(source, R.id.patrol_position, "field 'patrolPosition'", TextView.class);
    target.patrolNowTime = Utils.findRequiredViewAsType(source, R.id.patrol_now_time, "field 'patrolNowTime'", TextView.class);
    target.patrolPath = Utils.findRequiredViewAsType(source, R.id.patrol_path, "field 'patrolPath'", CustomListView.class);
    target.fragmentPatrolSignInLoading = Utils.findRequiredViewAsType(source, R.id.fragment_patrol_sign_in_loading, "field 'fragmentPatrolSignInLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'buttonOnClock'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", TextView.class);
    viewSignInButton = view;
    // The debouncing listener ignores a tap that comes while an earlier click is still being
    // handled. Its enabled flag is shared by all such listeners, so one tap briefly blocks the
    // other buttons too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets call the same buttonOnClock, so the fragment can tell them apart
        // only through the view v passed in, for example by its id.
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
    target.tv_patrolDataDetail = Utils.findRequiredViewAsType(source, R.id.tv_patrolDataDetail, "field 'tv_patrolDataDetail'", TextView.class);
    target.sign_out_button_layout = Utils.findRequiredViewAsType(source, R.id.sign_out_button_layout, "field 'sign_out_button_layout'", LinearLayout.class);
    // The submit-data row is kept both as a LinearLayout field and as a click target, and sends
    // its clicks to the same handler as the sign buttons.
    view = Utils.findRequiredView(source, R.id.ll_submitData, "field 'll_submitData' and method 'buttonOnClock'");
    target.ll_submitData = Utils.castView(view, R.id.ll_submitData, "field 'll_submitData'", LinearLayout.class);
    viewSubmitData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOnClock(v);
      }
    });
    // This view is only a click target: the fragment gets no field for it, so only
    // viewPatrolPlanLayout keeps it.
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
    PatrolSignInFragment2 target = this.target;
    // The first unbind clears target, so a second call fails here rather than reaching views that
    // are already null.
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
    target.tv_patrolDataDetail = null;
    target.sign_out_button_layout = null;
    target.ll_submitData = null;

    // Each anonymous listener holds the fragment. If the listeners stayed attached, a view still
    // reachable elsewhere would keep the fragment alive and could call buttonOnClock after its
    // fields were nulled.
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
    viewSignOutButton.setOnClickListener(null);
    viewSignOutButton = null;
    viewSubmitData.setOnClickListener(null);
    viewSubmitData = null;
    viewPatrolPlanLayout.setOnClickListener(null);
    viewPatrolPlanLayout = null;
  }
}
