/*
 * Connects a ReportTransferView to its reason text, content field and reason row inside a source
 * view, and routes clicks on the row to the view's onClicked. The row is kept so unbind can take
 * its listener off again. unbind clears everything once, and a repeat call throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportTransferView_ViewBinding implements Unbinder {
  private ReportTransferView target;

  /**
   * Held only so that unbind can detach the click listener set on this row.
   */
  private View reasonLayoutView;

  @UiThread
  public ReportTransferView_ViewBinding(ReportTransferView target) {
    this(target, target);
  }

  @UiThread
  public ReportTransferView_ViewBinding(final ReportTransferView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the source or
    // has the wrong type.
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reason_layout, "method 'onClicked'");
    reasonLayoutView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a burst of taps
    // calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTransferView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonTv = null;
    target.contentEdt = null;

    // Removing the listener drops the row's reference back to the target view before the row
    // itself is released.
    reasonLayoutView.setOnClickListener(null);
    reasonLayoutView = null;
  }
}
