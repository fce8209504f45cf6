/*
 * Binds PatrolReplaceActivity's text, edit and image fields to views under the given root, and
 * routes clicks on the point-name field and the save view to buttonOnClock. The two clicked views
 * are kept in this binder so that unbind can detach their listeners after nulling the activity's
 * fields. A second unbind throws.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolReplaceActivity_ViewBinding implements Unbinder {
  private PatrolReplaceActivity target;

  private View patrolPointNameView;

  private View patrolAddSaveView;

  public PatrolReplaceActivity_ViewBinding(PatrolReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolReplaceActivity_ViewBinding(final PatrolReplaceActivity target, View source) {
    this.target = target;

    target.equipmentHint1 = Utils.findRequiredViewAsType(source, R.id.equipment_hint_1, "field 'equipmentHint1'", TextView.class);
    target.equipmentHint2 = Utils.findRequiredViewAsType(source, R.id.equipment_hint_2, "field 'equipmentHint2'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found first as a plain View and then
    // cast to EditText, letting one lookup serve both bindings.
    view = Utils.findRequiredView(source, R.id.patrol_point_name, "field 'patrolPointName' and method 'buttonOnClock'");
    target.patrolPointName = Utils.castView(view, R.id.patrol_point_name, "field 'patrolPointName'", EditText.class);
    patrolPointNameView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls buttonOnClock once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClock(p0);
      }
    });
    target.patrolPointRemark = Utils.findRequiredViewAsType(source, R.id.patrol_point_remark, "field 'patrolPointRemark'", EditText.class);
    target.patrolPointInputDelete = Utils.findRequiredViewAsType(source, R.id.patrol_point_input_delete, "field 'patrolPointInputDelete'", ImageView.class);
    target.patrolPointProjectName = Utils.findRequiredViewAsType(source, R.id.patrol_point_project_name, "field 'patrolPointProjectName'", TextView.class);
    // The save view is bound only for its click and has no field on the activity; it goes to the
    // same buttonOnClock method, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.patrol_add_save, "method 'buttonOnClock'");
    patrolAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClock(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolReplaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equipmentHint1 = null;
    target.equipmentHint2 = null;
    target.patrolPointName = null;
    target.patrolPointRemark = null;
    target.patrolPointInputDelete = null;
    target.patrolPointProjectName = null;

    // Listeners are removed because the anonymous listener classes capture target, and the views
    // would otherwise keep referring to the activity.
    patrolPointNameView.setOnClickListener(null);
    patrolPointNameView = null;
    patrolAddSaveView.setOnClickListener(null);
    patrolAddSaveView = null;
  }
}
