/*
 * Binds SelectLabelActivity's four view fields from its layout and sends submit taps to
 * onSelectLabelClick through a debouncing listener. unbind nulls the fields and removes the
 * listener.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.Flowlayout;

public class SelectLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SelectLabelActivity target;

  /**
   * Kept so unbind can detach the submit click listener.
   */
  private View viewSubmit;

  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    this.target = target;

    View view;
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", Flowlayout.class);
    // One lookup serves both the tvSubmit field and the submit click handler; a missing id throws,
    // naming both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSelectLabelClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The click view is ignored, since onSelectLabelClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLabelClick();
      }
    });
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    target.tv_LoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tv_LoadingFail'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLabel = null;
    target.tvSubmit = null;
    target.rl_loadingFail = null;
    target.tv_LoadingFail = null;

    // Removing the listener means the submit view no longer refers to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
