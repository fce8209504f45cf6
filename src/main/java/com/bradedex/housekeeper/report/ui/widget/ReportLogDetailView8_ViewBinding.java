/*
 * Binds ReportLogDetailView8's title text and its ReportVideoMsgView by id and clears both on
 * unbind. The lookups are required and type-checked, so a layout that declares the video id as
 * another widget type throws at construction.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView8_ViewBinding implements Unbinder {
  private ReportLogDetailView8 target;

  public ReportLogDetailView8_ViewBinding(ReportLogDetailView8 target) {
    this(target, target);
  }

  public ReportLogDetailView8_ViewBinding(ReportLogDetailView8 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.videoMsgView = Utils.findRequiredViewAsType(source, R.id.video_msg_view, "field 'videoMsgView'", ReportVideoMsgView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailView8 target = this.target;
    // A repeat unbind throws; after the first call videoMsgView is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.videoMsgView = null;
  }
}
