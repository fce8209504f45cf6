/*
 * Binds EquipmentManagerActivity's five views for ButterKnife by looking each up by id and casting
 * it into the activity's matching field, with no click handlers. unbind nulls every field, and a
 * second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentManagerActivity_ViewBinding implements Unbinder {
  private EquipmentManagerActivity target;

  public EquipmentManagerActivity_ViewBinding(EquipmentManagerActivity target) {
    // Uses the window's decor view as the source, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentManagerActivity_ViewBinding(EquipmentManagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.rvCommitManager = Utils.findRequiredViewAsType(source, R.id.rv_commit_manager, "field 'rvCommitManager'", GridView.class);
    target.tvCommitManager = Utils.findRequiredViewAsType(source, R.id.tv_commit_manager, "field 'tvCommitManager'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txProjectSwitch = null;
    target.relative = null;
    target.rvCommitManager = null;
    target.tvCommitManager = null;
  }
}
