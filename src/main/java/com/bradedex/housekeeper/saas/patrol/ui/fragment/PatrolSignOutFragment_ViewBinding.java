/*
 * Copies six TextViews of the PatrolSignOutFragment layout into the fragment's fields and sends
 * taps on the sign-out confirm button to its buttonOnClock. The button is kept here only so unbind
 * can remove its listener. unbind may run once; it then nulls the fields and throws on any later
 * call.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolSignOutFragment_ViewBinding implements Unbinder {
  private PatrolSignOutFragment target;

  /**
   * The confirm button is not stored on the fragment, so this is the only reference unbind can use
   * to detach it.
   */
  private View viewSignOutSureButton;

  /**
   * Each required lookup throws at once if its id is missing from source or the view is not a
   * TextView.
   */
  public PatrolSignOutFragment_ViewBinding(final PatrolSignOutFragment target, View source) {
    this.target = target;

    View view;
    target.patrollingPersonnel = Utils.findRequiredViewAsType(source, R.id.patrolling_personnel, "field 'patrollingPersonnel'", TextView.class);
    target.patrollingPosition = Utils.findRequiredViewAsType(source, R.id.patrolling_position, "field 'patrollingPosition'", TextView.class);
    target.patrolSignInTime = Utils.findRequiredViewAsType(source, R.id.patrol_sign_in_time, "field 'patrolSignInTime'", TextView.class);
    target.patrolSignOutTime = Utils.findRequiredViewAsType(source, R.id.patrol_sign_out_time, "field 'patrolSignOutTime'", TextView.class);
    target.patrolFrequencies = Utils.findRequiredViewAsType(source, R.id.patrol_frequencies, "field 'patrolFrequencies'", TextView.class);
    target.patrolLeakDetection = Utils.findRequiredViewAsType(source, R.id.patrol_leak_detection, "field 'patrolLeakDetection'", TextView.class);
    // Found untyped, because the view is needed only for its click listener and never as a field.
    view = Utils.findRequiredView(source, R.id.sign_out_sure_button, "method 'buttonOnClock'");
    viewSignOutSureButton = view;
    // The debouncing listener ignores repeat taps that come while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOnClock(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolSignOutFragment target = this.target;
    // target becomes null on the first unbind, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patrollingPersonnel = null;
    target.patrollingPosition = null;
    target.patrolSignInTime = null;
    target.patrolSignOutTime = null;
    target.patrolFrequencies = null;
    target.patrolLeakDetection = null;

    // Removing the listener drops this view's hold on the fragment, so buttonOnClock cannot run
    // after the fields are nulled.
    viewSignOutSureButton.setOnClickListener(null);
    viewSignOutSureButton = null;
  }
}
