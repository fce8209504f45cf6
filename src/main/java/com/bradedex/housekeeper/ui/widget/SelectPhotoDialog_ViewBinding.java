/*
 * Connects SelectPhotoDialog's three buttons to its onClick. It finds tv_selectPhoto,
 * tv_cameraPhoto and tv_cancel in the window's decor view and gives each a debouncing click
 * listener that calls target.onClick with the tapped view. The dialog then tells the buttons apart
 * by view id. unbind() removes the listeners and drops the references.
 */
package com.bradedex.housekeeper.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
  private SelectPhotoDialog target;

  /**
   * The three view fields keep the buttons so unbind can detach their listeners.
   */
  private View view2131303006;

  private View view2131302046;

  private View view2131302049;

  public SelectPhotoDialog_ViewBinding(SelectPhotoDialog target) {
    // Uses the dialog window's decor view as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPhotoDialog_ViewBinding(final SelectPhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so every id named in @OnClick must
    // exist.
    view = Utils.findRequiredView(source, R.id.tv_selectPhoto, "method 'onClick'");
    view2131303006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cameraPhoto, "method 'onClick'");
    view2131302046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131302049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only listeners and cached views need clearing, because this dialog binds no fields. A second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131303006.setOnClickListener(null);
    view2131303006 = null;
    view2131302046.setOnClickListener(null);
    view2131302046 = null;
    view2131302049.setOnClickListener(null);
    view2131302049 = null;
  }
}
