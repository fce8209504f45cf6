/*
 * Connects PatrolActivity to its layout. It finds the recycler view and four function buttons, and
 * sends every button's click to functionOcClick. It keeps each button in a field so unbind can
 * detach the listeners later. The one-argument constructor searches from the window's decor view,
 * so the activity's content view must be set before binding.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolActivity_ViewBinding implements Unbinder {
  private PatrolActivity target;

  private View patrolBeganView;
  private View patrolLocationView;
  private View patrolRemindView;
  private View patrolStatementView;

  public PatrolActivity_ViewBinding(PatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolActivity_ViewBinding(final PatrolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout and activity must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_patrol_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.patrol_began, "method 'functionOcClick'");
    patrolBeganView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls functionOcClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this one handler and pass the clicked view, so functionOcClick
        // must tell them apart by id.
        target.functionOcClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patrol_location, "method 'functionOcClick'");
    patrolLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.functionOcClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patrol_remind, "method 'functionOcClick'");
    patrolRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.functionOcClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patrol_statement, "method 'functionOcClick'");
    patrolStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.functionOcClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;

    // Removing each listener lets go of the anonymous class that holds the activity, so the views
    // no longer keep it reachable.
    patrolBeganView.setOnClickListener(null);
    patrolBeganView = null;
    patrolLocationView.setOnClickListener(null);
    patrolLocationView = null;
    patrolRemindView.setOnClickListener(null);
    patrolRemindView = null;
    patrolStatementView.setOnClickListener(null);
    patrolStatementView = null;
  }
}
