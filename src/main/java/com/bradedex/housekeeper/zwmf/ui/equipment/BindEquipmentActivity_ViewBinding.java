/*
 * Generated binding for the bind-equipment screen. It looks up each annotated view in the decor
 * view or in a given root and assigns it to the matching activity field. It also wires the
 * equipment row and the confirm button to the activity's single onClick, which tells them apart by
 * view id. Every lookup is required, so a missing view or a wrong type fails at construction.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class BindEquipmentActivity_ViewBinding implements Unbinder {
  private BindEquipmentActivity target;

  /**
   * Kept so that unbind can remove the click listeners it installed.
   */
  private View viewLlEquipment;

  private View viewTvConfirm;

  public BindEquipmentActivity_ViewBinding(BindEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindEquipmentActivity_ViewBinding(final BindEquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_equipment, "field 'llEquipment' and method 'onClick'");
    target.llEquipment = Utils.castView(view, R.id.ll_equipment, "field 'llEquipment'", LinearLayout.class);
    viewLlEquipment = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BindEquipmentActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvProjectName = null;
    target.llProject = null;
    target.tvEquipmentName = null;
    target.llEquipment = null;
    target.tvConfirm = null;
    target.loadingLayout = null;

    // Removing the listeners drops the reference to the activity that the views held through them.
    viewLlEquipment.setOnClickListener(null);
    viewLlEquipment = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
