/*
 * Binds views from a PatrolAddActivity layout into the activity's fields and sends clicks on four
 * of those views to target.buttonOnClock. The constructor looks up each view by id under a root
 * view, casts it to its field's type and attaches a debouncing click listener. It also keeps its
 * own references to the clickable views so unbind can take the listeners off again. unbind nulls
 * the activity fields and removes the listeners, and may run only once per instance.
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

public class PatrolAddActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private  PatrolAddActivity target;
  /**
   * These click sources are kept so unbind can detach their listeners, and the save view is held
   * only here because the activity has no field for it.
   */
  private View patrolPointInputDeleteView;
  private View patrolPointInputArrowView;
  private View nfcWritePointView;
  private View patrolAddSaveView;

  public PatrolAddActivity_ViewBinding(PatrolAddActivity target) {
    // Searches the whole window by using the decor view as root, so the activity's content view
    // must already be set.
    this(target,target.getWindow().getDecorView());
  }

  public PatrolAddActivity_ViewBinding(final PatrolAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.equipmentHint1 = Utils.findRequiredViewAsType
            (source, R.id.equipment_hint_1, "field 'equipmentHint1'", TextView.class);
    target.equipmentHint2 = Utils.findRequiredViewAsType
            (source, R.id.equipment_hint_2, "field 'equipmentHint2'", TextView.class);
    target.patrolPointName=Utils.findRequiredViewAsType(source,
            R.id.patrol_point_name,"field 'patrolPointName'",EditText.class);
    target.patrolPointRemark=Utils.findRequiredViewAsType(source,
            R.id.patrol_point_remark,"field 'patrolPointRemark'",EditText.class);
    target.patrolPointProjectName=Utils.findRequiredViewAsType(source,
            R.id.patrol_point_project_name,"field 'patrolPointProjectName'",TextView.class);
    target.patrol_point_name_text=Utils.findRequiredViewAsType(source,
            R.id.patrol_point_name_text,"field 'patrol_point_name_text'",TextView.class);
    View resource;
    // One lookup serves both the field and the click source, so the field and the listener refer
    // to the same view instance.
    resource = Utils.findRequiredView(source, R.id.patrol_point_input_delete, "field 'patrol_point_input_delete' and method 'buttonOnClock'");
    target.patrol_point_input_delete = Utils.castView(resource,R.id.patrol_point_input_delete,"field 'patrol_point_input_delete'",ImageView.class);

    this.patrolPointInputDeleteView = resource;

    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // pending, so rapid taps call buttonOnClock once.
    resource.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.buttonOnClock(view);
      }
    });
    resource = Utils.findRequiredView(source, R.id.patrol_point_input_arrow, "field 'patrol_point_input_arrow' and method 'buttonOnClock'");

    target.patrol_point_input_arrow = Utils.castView(resource,R.id.patrol_point_input_arrow,"field 'patrol_point_input_arrow'",ImageView.class);

    this.patrolPointInputArrowView = resource;

    resource.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.buttonOnClock(view);
      }
    });
    resource = Utils.findRequiredView(source, R.id.tv_nfcWritePoint, "field 'tv_nfcWritePoint' and method 'buttonOnClock'");

    target.tv_nfcWritePoint = Utils.castView(resource,R.id.tv_nfcWritePoint,"field 'tv_nfcWritePoint'",TextView.class);

    this.nfcWritePointView = resource;

    resource.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.buttonOnClock(view);
      }
    });
    // The save view is only wired for clicks and is never written into an activity field.
    resource = Utils.findRequiredView(source, R.id.patrol_add_save, "method 'buttonOnClock'");

   this.patrolAddSaveView = resource;

    resource.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.buttonOnClock(view);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolAddActivity les = target;
    if (les == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later call fails the null check above
    // instead of clearing the fields twice.
    target = null;

    les.equipmentHint1 = null;
    les.equipmentHint2 = null;
    les.patrolPointName = null;
    les.patrolPointRemark = null;
    les.patrolPointProjectName = null;
    les.patrol_point_name_text = null;
    les.patrol_point_input_delete = null;
    les.patrol_point_input_arrow = null;
    les.tv_nfcWritePoint = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    patrolPointInputDeleteView.setOnClickListener(null);
    this.patrolPointInputDeleteView = null;
    patrolPointInputArrowView.setOnClickListener(null);
    this.patrolPointInputArrowView = null;
    nfcWritePointView.setOnClickListener(null);
    this.nfcWritePointView = null;
    patrolAddSaveView.setOnClickListener(null);
    this.patrolAddSaveView = null;
  }
}
