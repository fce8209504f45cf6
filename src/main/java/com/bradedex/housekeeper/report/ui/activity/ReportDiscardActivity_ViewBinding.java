/*
 * Binds ReportDiscardActivity's content text box and attaches a click listener on the save view
 * that calls the activity's onClick. The save view is kept only so unbind can detach its listener.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Report discard activity view binding.
 */
public class ReportDiscardActivity_ViewBinding implements Unbinder {
  private ReportDiscardActivity target;

  /**
   * Held only for unbind; the activity has no field for the save view.
   */
  private View saveView;

  /**
   * Report discard activity view binding.
   */
  public ReportDiscardActivity_ViewBinding(ReportDiscardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Report discard activity view binding.
   */
  public ReportDiscardActivity_ViewBinding(final ReportDiscardActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // The save view is looked up only for its click method, so it is not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    // Debouncing drops rapid repeat taps, so one tap leads to one onClick and one discard request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportDiscardActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
