/*
 * Binds the twenty views of an item_poll row into StorageOrderHolder's fields by resource id, and
 * nulls them again on unbind. The holder's constructor runs this binding through ButterKnife.bind,
 * so a missing view or a view of the wrong type fails when the holder is created. Fields typed as
 * plain View are looked up without a cast; every other field is checked against its declared type.
 * No listeners are set here, because the button clicks are wired per item in setData. unbind may
 * run only once.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bradedex.housekeeper.R;

public class ReportPollAdapter$StorageOrderHolder_ViewBinding implements Unbinder {
  private ReportPollAdapter.StorageOrderHolder target;

  /**
   * source is the row's itemView, so every id below must exist in the item_poll layout.
   */
  public ReportPollAdapter$StorageOrderHolder_ViewBinding(ReportPollAdapter.StorageOrderHolder target,
      View source) {
    this.target = target;

    // lineTop, lineCenter and circleCenter are only shown, hidden or recoloured, so the plain View
    // type is enough and no cast is needed.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivHurry = Utils.findRequiredViewAsType(source, R.id.iv_hurry, "field 'ivHurry'", ImageView.class);
    target.imgCui = Utils.findRequiredViewAsType(source, R.id.img_cui, "field 'imgCui'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.takeDanIv = Utils.findRequiredViewAsType(source, R.id.take_dan_iv, "field 'takeDanIv'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.tvMatterType = Utils.findRequiredViewAsType(source, R.id.tv_matter_type, "field 'tvMatterType'", SuperTextView.class);
    target.tvMatterNo = Utils.findRequiredViewAsType(source, R.id.tv_matter_no, "field 'tvMatterNo'", SuperTextView.class);
    target.tvMatterClass = Utils.findRequiredViewAsType(source, R.id.tv_matter_class, "field 'tvMatterClass'", SuperTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.lineCenter = Utils.findRequiredView(source, R.id.line_center, "field 'lineCenter'");
    target.circleCenter = Utils.findRequiredView(source, R.id.circle_center, "field 'circleCenter'");
    target.tvForecastTime = Utils.findRequiredViewAsType(source, R.id.tv_forecast_time, "field 'tvForecastTime'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.llNow = Utils.findRequiredViewAsType(source, R.id.ll_now, "field 'llNow'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportPollAdapter.StorageOrderHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.orderType = null;
    target.tvVip = null;
    target.ivHurry = null;
    target.imgCui = null;
    target.orderStatus = null;
    target.takeDanIv = null;
    target.statusImg = null;
    target.tvMatterType = null;
    target.tvMatterNo = null;
    target.tvMatterClass = null;
    target.tvContent = null;
    target.tvStartTime = null;
    target.lineCenter = null;
    target.circleCenter = null;
    target.tvForecastTime = null;
    target.tvNowTime = null;
    target.llNow = null;
    target.llBtn = null;
    target.tvRoomNum = null;
  }
}
