/*
 * Looks up MainsActivity's radio group, two image views and overlay layout by id and assigns them
 * to its fields, without any click handlers. Binding fails immediately if an id is missing or
 * belongs to another view type. unbind nulls those four fields and may be called only once.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MainsActivity_ViewBinding implements Unbinder {
  private MainsActivity target;

  public MainsActivity_ViewBinding(MainsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainsActivity_ViewBinding(MainsActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_btn, "field 'radioGroup'", RadioGroup.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_confirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    // The view with id rl_layer must be a RelativeLayout, or the type check in
    // findRequiredViewAsType rejects it.
    target.rl_layer = Utils.findRequiredViewAsType(source, R.id.rl_layer, "field 'rl_layer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.iv_bg = null;
    target.iv_confirm = null;
    target.rl_layer = null;
  }
}
