/*
 * Connects ManagerTaskDetailActivity's annotated view fields to views found by id under a root
 * view. It also wires the submit view's click to onSubmit through a debouncing listener. unbind
 * reverses all of this: it nulls every field, removes the click listener and may run only once per
 * binding.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManagerTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ManagerTaskDetailActivity target;

  /**
   * Keeps the submit view so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View view7f0913bc;

  public ManagerTaskDetailActivity_ViewBinding(ManagerTaskDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTaskDetailActivity_ViewBinding(final ManagerTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the root. The message names the
    // field, and fields bound before the failure stay assigned.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvTimeoutDay = Utils.findRequiredViewAsType(source, R.id.tv_timeout_day, "field 'tvTimeoutDay'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    target.llReady = Utils.findRequiredViewAsType(source, R.id.ll_ready, "field 'llReady'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    target.tvResponsiblePerson = Utils.findRequiredViewAsType(source, R.id.tv_responsible_person, "field 'tvResponsiblePerson'", TextView.class);
    target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
    target.cycleTime = Utils.findRequiredViewAsType(source, R.id.cycleTime, "field 'cycleTime'", TextView.class);
    target.postponeHint = Utils.findRequiredViewAsType(source, R.id.postponeHint, "field 'postponeHint'", TextView.class);
    target.postponeTime = Utils.findRequiredViewAsType(source, R.id.postponeTime, "field 'postponeTime'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The submit view is looked up once and then used both as the typed field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManagerTaskDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.address = null;
    target.location = null;
    target.money = null;
    target.tvTimeoutDay = null;
    target.line = null;
    target.tvTimeout = null;
    target.llReady = null;
    target.line2 = null;
    target.tvResponsible = null;
    target.tvResponsiblePerson = null;
    target.cycle = null;
    target.cycleTime = null;
    target.postponeHint = null;
    target.postponeTime = null;
    target.ll1 = null;
    target.recyclerView = null;
    target.submit = null;
    target.rl_container = null;

    // The listener is detached through the kept reference because target.submit has already been
    // set to null.
    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
  }
}
