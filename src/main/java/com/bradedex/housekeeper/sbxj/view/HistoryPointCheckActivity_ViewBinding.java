/*
 * Binds HistoryPointCheckActivity's annotated views with Butter Knife. The constructor finds each
 * view in the source view, assigns it to the activity's field, and wires the three clickable image
 * views to onEPClick through debouncing listeners; unbind undoes all of this. The one-argument
 * constructor binds against the activity window's decor view.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HistoryPointCheckActivity_ViewBinding implements Unbinder {
  private HistoryPointCheckActivity target;

  /**
   * The clickable views are kept so that unbind can remove their click listeners.
   */
  private View view7f090964;

  private View view7f090988;

  private View view7f0909fa;

  public HistoryPointCheckActivity_ViewBinding(HistoryPointCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPointCheckActivity_ViewBinding(final HistoryPointCheckActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id, naming the field in the message.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'iv_add_image' and method 'onEPClick'");
    target.iv_add_image = Utils.castView(view, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    view7f090964 = view;
    // Each debouncing listener forwards the click to onEPClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEPClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onEPClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f090988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEPClick(p0);
      }
    });
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_image, "field 'iv_show_image' and method 'onEPClick'");
    target.iv_show_image = Utils.castView(view, R.id.iv_show_image, "field 'iv_show_image'", ImageView.class);
    view7f0909fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEPClick(p0);
      }
    });
    target.fl_item_bottom = Utils.findRequiredViewAsType(source, R.id.fl_item_bottom, "field 'fl_item_bottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HistoryPointCheckActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, then detaches and forgets the listeners.
    target.ll_container = null;
    target.iv_add_image = null;
    target.iv_delete = null;
    target.tv_device_name = null;
    target.iv_show_image = null;
    target.fl_item_bottom = null;

    view7f090964.setOnClickListener(null);
    view7f090964 = null;
    view7f090988.setOnClickListener(null);
    view7f090988 = null;
    view7f0909fa.setOnClickListener(null);
    view7f0909fa = null;
  }
}
