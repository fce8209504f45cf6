/*
 * Connects a ReportHandleView to the child views of its layout and later disconnects them. The
 * constructor looks up each required id under the source view, checks its type and writes it into
 * the target's package-visible fields. It also routes clicks on the record_look view to
 * target.onClicked. unbind may run at most once; it clears those fields and removes the click
 * listener so the view tree can be let go.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportHandleView_ViewBinding implements Unbinder {
  private ReportHandleView target;

  /**
   * Kept apart from target.recordLook so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View recordLookView;

  public ReportHandleView_ViewBinding(ReportHandleView target) {
    // Uses the target itself as the root to search, so every id must lie inside the
    // ReportHandleView's own hierarchy.
    this(target, target);
  }

  public ReportHandleView_ViewBinding(final ReportHandleView target, View source) {
    this.target = target;

    View view;
    target.takeTimeView = Utils.findRequiredViewAsType(source, R.id.take_time, "field 'takeTimeView'", TextView.class);
    target.handleTimeView = Utils.findRequiredViewAsType(source, R.id.handle_time, "field 'handleTimeView'", TextView.class);
    target.handleStatusView = Utils.findRequiredViewAsType(source, R.id.handle_status, "field 'handleStatusView'", TextView.class);
    // Looked up untyped first because the same view serves both the field and the click handler,
    // and the description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.record_look, "field 'recordLook' and method 'onClicked'");
    target.recordLook = Utils.castView(view, R.id.record_look, "field 'recordLook'", TextView.class);
    recordLookView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.labelLine = Utils.findRequiredView(source, R.id.label_line, "field 'labelLine'");
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.labelContent = Utils.findRequiredViewAsType(source, R.id.label_content, "field 'labelContent'", TextView.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", LinearLayout.class);
    target.closeTimeTv = Utils.findRequiredViewAsType(source, R.id.close_time, "field 'closeTimeTv'", TextView.class);
    target.closeLine = Utils.findRequiredView(source, R.id.close_line, "field 'closeLine'");
    target.closeStatusTv = Utils.findRequiredViewAsType(source, R.id.close_status, "field 'closeStatusTv'", TextView.class);
    target.handRecordLine = Utils.findRequiredView(source, R.id.hand_record_line, "field 'handRecordLine'");
    target.handRecordLayout = Utils.findRequiredViewAsType(source, R.id.hand_record_layout, "field 'handRecordLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportHandleView target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared before the
    // fields so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeTimeView = null;
    target.handleTimeView = null;
    target.handleStatusView = null;
    target.recordLook = null;
    target.labelLine = null;
    target.labelLayout = null;
    target.labelContent = null;
    target.closeLayout = null;
    target.closeTimeTv = null;
    target.closeLine = null;
    target.closeStatusTv = null;
    target.handRecordLine = null;
    target.handRecordLayout = null;

    recordLookView.setOnClickListener(null);
    recordLookView = null;
  }
}
