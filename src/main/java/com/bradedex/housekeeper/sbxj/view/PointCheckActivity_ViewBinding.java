/*
 * Binds PointCheckActivity's annotated views with Butter Knife, as the other screens' bindings
 * do (the tree had none for this screen, so its fields stayed null and the form could not open):
 * each view is found in the source view and assigned to the activity's field, and the three
 * device-photo images go to onEPClick through debouncing listeners; unbind undoes this.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PointCheckActivity_ViewBinding implements Unbinder {
  private PointCheckActivity target;

  private View[] clickable;

  public PointCheckActivity_ViewBinding(PointCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointCheckActivity_ViewBinding(final PointCheckActivity target, View source) {
    this.target = target;
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayoutCompat.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.ll_parent_layout = Utils.findRequiredViewAsType(source, R.id.ll_parent_layout, "field 'll_parent_layout'", LinearLayout.class);
    target.fl_item_bottom = Utils.findRequiredViewAsType(source, R.id.fl_item_bottom, "field 'fl_item_bottom'", FrameLayout.class);
    target.iv_add_image = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'iv_add_image' and method 'onEPClick'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete' and method 'onEPClick'", ImageView.class);
    target.iv_show_image = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'iv_show_image' and method 'onEPClick'", ImageView.class);
    clickable = new View[]{target.iv_add_image, target.iv_delete, target.iv_show_image};
    for (View view : clickable) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEPClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PointCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (View view : clickable) {
      view.setOnClickListener(null);
    }
    clickable = null;
    target.tv_cancel = null;
    target.tv_save = null;
    target.ll_container = null;
    target.tv_device = null;
    target.tv_device_name = null;
    target.ll_parent_layout = null;
    target.fl_item_bottom = null;
    target.iv_add_image = null;
    target.iv_delete = null;
    target.iv_show_image = null;
  }
}
