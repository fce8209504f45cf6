/*
 * Looks up the report form's views by id and assigns them to the activity's fields. unbind clears
 * them again.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;
import com.bradedex.housekeeper.report.ui.widget.ReportSetupHeadView;
import com.bradedex.housekeeper.report.ui.widget.ReportVideoMsgView;
import com.bradedex.housekeeper.report.ui.widget.SpeakInputView;

/**
 * Holds the activity only between construction and unbind, so it is bound at most once per
 * instance.
 */
public class ReportSetupActivity_ViewBinding implements Unbinder {
  private ReportSetupActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity layout can be found.
   */
  public ReportSetupActivity_ViewBinding(ReportSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportSetupActivity_ViewBinding(ReportSetupActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and have the given type; otherwise it throws, and the
    // quoted field name appears in the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.report_head, "field 'headView'", ReportSetupHeadView.class);
    target.reportFileView = Utils.findRequiredViewAsType(source, R.id.report_view, "field 'reportFileView'", ReportFileView.class);
    target.speakInputView = Utils.findRequiredViewAsType(source, R.id.speak_input, "field 'speakInputView'", SpeakInputView.class);
    target.reportVideoMsgView = Utils.findRequiredViewAsType(source, R.id.video_msg_view, "field 'reportVideoMsgView'", ReportVideoMsgView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.tvSrcMust = Utils.findRequiredViewAsType(source, R.id.tv_src_must, "field 'tvSrcMust'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportSetupActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.headView = null;
    target.reportFileView = null;
    target.speakInputView = null;
    target.reportVideoMsgView = null;
    target.nestedScrollView = null;
    target.etContent = null;
    target.sign = null;
    target.loadLayout = null;
    target.tvSrcMust = null;
    target.tvNum = null;
  }
}
