/*
 * Binds and unbinds ReportDetailHeadView's nine fields. The two-argument constructor looks up each
 * id in the source view and casts it to the field's type, including the custom ReportDetailTvView,
 * ReportVideoMsgView and MutilFileView. unbind clears all the fields along with the target.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportDetailHeadView_ViewBinding implements Unbinder {
  private ReportDetailHeadView target;

  public ReportDetailHeadView_ViewBinding(ReportDetailHeadView target) {
    this(target, target);
  }

  public ReportDetailHeadView_ViewBinding(ReportDetailHeadView target, View source) {
    this.target = target;

    // Every id must exist in layout_report_detail_head with a matching view type. Otherwise
    // findRequiredViewAsType throws IllegalStateException naming the field, and the head view
    // fails while it is being constructed.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.detailTvView = Utils.findRequiredViewAsType(source, R.id.detail_head_tv, "field 'detailTvView'", ReportDetailTvView.class);
    target.videoMsgView = Utils.findRequiredViewAsType(source, R.id.video_msg_view, "field 'videoMsgView'", ReportVideoMsgView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.multiImg = Utils.findRequiredViewAsType(source, R.id.multi_img, "field 'multiImg'", MutilFileView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.ivHurry = Utils.findRequiredViewAsType(source, R.id.iv_hurry, "field 'ivHurry'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.imgCui = Utils.findRequiredViewAsType(source, R.id.img_cui, "field 'imgCui'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportDetailHeadView target = this.target;
    // A second unbind throws here because the first one nulled target. After unbind, head-view
    // methods without null checks would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.detailTvView = null;
    target.videoMsgView = null;
    target.tvContent = null;
    target.multiImg = null;
    target.llMsg = null;
    target.ivHurry = null;
    target.tvVip = null;
    target.imgCui = null;
  }
}
