/*
 * Looks up the detail screen's views by resource id inside a source view and stores each one in a
 * field of the activity, then clears those fields again when unbind is called. The one-argument
 * constructor uses the activity window's decor view as the source, so the activity's content must
 * already be set when it runs. Each lookup fails at once if the id is missing or of another type,
 * and the quoted text names the field in that error. unbind may run only once per binding.
 */
package com.bradedex.housekeeper.shortMessage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MessageNewSmsDetailActivity_ViewBinding implements Unbinder {
  private MessageNewSmsDetailActivity target;

  @UiThread
  public MessageNewSmsDetailActivity_ViewBinding(MessageNewSmsDetailActivity target) {
    // Searching from the decor view covers every view in the window, including the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNewSmsDetailActivity_ViewBinding(MessageNewSmsDetailActivity target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.reasonHint = Utils.findRequiredViewAsType(source, R.id.reason_hint, "field 'reasonHint'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.noteHint = Utils.findRequiredViewAsType(source, R.id.note_hint, "field 'noteHint'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNewSmsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held reference first makes any second unbind call fail at the null check above
    // instead of running twice.
    this.target = null;

    // Dropping every view reference lets the views be freed even if the activity object lives on.
    target.imgIcon = null;
    target.projectName = null;
    target.status = null;
    target.rlProject = null;
    target.time = null;
    target.line = null;
    target.reasonHint = null;
    target.reason = null;
    target.rlReason = null;
    target.noteHint = null;
    target.note = null;
  }
}
