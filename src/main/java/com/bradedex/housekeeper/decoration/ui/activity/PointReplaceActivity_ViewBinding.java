/*
 * Binds PointReplaceActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view by id and type, and a missing or mismatched view fails
 * at bind time instead of later. The two clickable views, the save button and the input arrow, are
 * kept in fields so unbind can detach their listeners. Both clicks are routed through
 * DebouncingOnClickListener to buttonOnClock. unbind clears every field and listener, and a second
 * call throws.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PointReplaceActivity_ViewBinding implements Unbinder {
  private PointReplaceActivity target;

  private View view2131299866;

  private View view2131299909;

  public PointReplaceActivity_ViewBinding(PointReplaceActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointReplaceActivity_ViewBinding(final PointReplaceActivity target, View source) {
    this.target = target;

    View view;
    target.equipmentHint2 = Utils.findRequiredViewAsType(source, R.id.equipment_hint_2, "field 'equipmentHint2'", TextView.class);
    // The save button serves as both a bound field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.patrol_add_save, "field 'patrol_add_save' and method 'buttonOnClock'");
    target.patrol_add_save = Utils.castView(view, R.id.patrol_add_save, "field 'patrol_add_save'", TextView.class);
    view2131299866 = view;
    // DebouncingOnClickListener drops a second click that arrives in the same main-thread frame,
    // so one tap cannot trigger two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClock(p0);
      }
    });
    target.patrolPointName = Utils.findRequiredViewAsType(source, R.id.patrol_point_name, "field 'patrolPointName'", EditText.class);
    target.patrolPointRemark = Utils.findRequiredViewAsType(source, R.id.patrol_point_remark, "field 'patrolPointRemark'", EditText.class);
    target.patrolPointProjectName = Utils.findRequiredViewAsType(source, R.id.patrol_point_project_name, "field 'patrolPointProjectName'", TextView.class);
    target.iv_connect = Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'iv_connect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.patrol_point_input_arrow, "method 'buttonOnClock'");
    view2131299909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClock(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointReplaceActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equipmentHint2 = null;
    target.patrol_add_save = null;
    target.patrolPointName = null;
    target.patrolPointRemark = null;
    target.patrolPointProjectName = null;
    target.iv_connect = null;

    view2131299866.setOnClickListener(null);
    view2131299866 = null;
    view2131299909.setOnClickListener(null);
    view2131299909 = null;
  }
}
