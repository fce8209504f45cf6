/*
 * Connects HealthProjectSelectActivity to its layout with ButterKnife. The constructor finds the
 * project-name text view and the confirm view, stores the text view in the activity's
 * mTvProjectName, and sends clicks on both views to the activity's onViewClicked. unbind undoes
 * this and may run only once.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HealthProjectSelectActivity_ViewBinding implements Unbinder {
  private HealthProjectSelectActivity target;

  private View view7f0919a3;

  private View view7f091ac6;

  /**
   * Views are looked up from the window's decor view, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public HealthProjectSelectActivity_ViewBinding(HealthProjectSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthProjectSelectActivity_ViewBinding(final HealthProjectSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not found in the layout, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_projectName, "field 'mTvProjectName' and method 'onViewClicked'");
    target.mTvProjectName = Utils.castView(view, R.id.tv_projectName, "field 'mTvProjectName'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    view7f0919a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f091ac6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthProjectSelectActivity target = this.target;
    // A second unbind fails at once instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;

    view7f0919a3.setOnClickListener(null);
    view7f0919a3 = null;
    view7f091ac6.setOnClickListener(null);
    view7f091ac6 = null;
  }
}
