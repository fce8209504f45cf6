/*
 * Binds PreviewImageActivity's viewPager and tv_num fields to views under a root view, and routes
 * clicks on the back icon to onClick with the clicked view. The icon has no field of its own; it
 * is kept only so unbind can remove its listener. unbind clears both fields and the listener, and
 * throws if called twice.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View ivPreviewBackView;

  /**
   * Uses the activity's decor view as the lookup root.
   */
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_preview_back, "method 'onClick'");
    ivPreviewBackView = view;
    // Passes the clicked view on, since onClick chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_num = null;

    ivPreviewBackView.setOnClickListener(null);
    ivPreviewBackView = null;
  }
}
