/*
 * Routes debounced clicks on the result screen's tv_btn to DistributeResultActivity.onViewClicked,
 * and removes that listener on unbind.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DistributeResultActivity_ViewBinding implements Unbinder {
  private DistributeResultActivity target;

  /**
   * The activity has no field for this button, so this reference is the only way unbind can reach
   * it.
   */
  private View tvBtnView;

  public DistributeResultActivity_ViewBinding(DistributeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeResultActivity_ViewBinding(final DistributeResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: unbind nulls it, and a second call throws. No activity
    // fields are cleared, because none were assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
