/*
 * Connects UndertakeActivity to its layout. The constructor puts the approval badge view into the
 * activity's field and gives the back view a debounced click listener that calls onViewClicked.
 * unbind undoes both and can run only once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UndertakeActivity_ViewBinding implements Unbinder {
  private UndertakeActivity target;

  private View view7f091478;

  public UndertakeActivity_ViewBinding(UndertakeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UndertakeActivity_ViewBinding(final UndertakeActivity target, View source) {
    this.target = target;

    View view;
    target.tvApprovalNum = Utils.findRequiredViewAsType(source, R.id.tv_approval_num, "field 'tvApprovalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_back, "method 'onViewClicked'");
    view7f091478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UndertakeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprovalNum = null;

    // Removing the listener drops its reference to the activity.
    view7f091478.setOnClickListener(null);
    view7f091478 = null;
  }
}
