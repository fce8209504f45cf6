/*
 * Binds UploadPhotoActivity's recycler list, three tappable image views and edit bar to its
 * fields, and sends taps on the image views to onViewClicked. The constructor finds and casts each
 * view under the source root and keeps the clickable ones. unbind, allowed once, nulls the
 * activity's fields, removes the listeners and forgets the activity.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  private UploadPhotoActivity target;

  private View saveClickable;
  private View housesaveClickable;
  private View housecancelClickable;

  /**
   * The window's decor view is the root here, so the content view must already be set before
   * binding.
   */
  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // save, housesave and housecancel are each found once as a View, cast to ImageView for the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    saveClickable = view;
    // A debounced listener drops a tap arriving before the previous click is released. All three
    // views share onViewClicked, which distinguishes them by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.housesave, "field 'housesave' and method 'onViewClicked'");
    target.housesave = Utils.castView(view, R.id.housesave, "field 'housesave'", ImageView.class);
    housesaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.housecancel, "field 'housecancel' and method 'onViewClicked'");
    target.housecancel = Utils.castView(view, R.id.housecancel, "field 'housecancel'", ImageView.class);
    housecancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadPhotoActivity target = this.target;
    // Nulling this.target on the first call makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.save = null;
    target.housesave = null;
    target.housecancel = null;
    target.llEdit = null;

    // Clearing the listeners releases their captured reference to the activity from views that may
    // outlive it.
    saveClickable.setOnClickListener(null);
    saveClickable = null;
    housesaveClickable.setOnClickListener(null);
    housesaveClickable = null;
    housecancelClickable.setOnClickListener(null);
    housecancelClickable = null;
  }
}
