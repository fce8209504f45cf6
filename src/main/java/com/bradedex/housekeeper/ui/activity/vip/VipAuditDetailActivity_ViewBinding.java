/*
 * Connects the views of the VIP audit detail screen to the fields of VipAuditDetailActivity
 * through Butter Knife's Utils helpers, and sends taps on tv_detail to the activity's onClick. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * throws when an id is missing or has another type. unbind undoes this work. It drops the activity
 * reference, nulls every bound field and detaches the single click listener, and it may be called
 * only once.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.widget.RelevantProofView;

public class VipAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a second unbind call detects this and throws.
   */
  private VipAuditDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on tv_detail.
   */
  private View viewTvDetail;

  public VipAuditDetailActivity_ViewBinding(VipAuditDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipAuditDetailActivity_ViewBinding(final VipAuditDetailActivity target, View source) {
    this.target = target;

    // Each required lookup finds the id under source and casts it to the given class; the quoted
    // string names the field in the error thrown when the id is absent or of another type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_requestDate, "field 'tvRequestDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The field tvStatus is bound to the id tv_statue, so a layout rename must keep that spelling.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvMainName = Utils.findRequiredViewAsType(source, R.id.tv_mainName, "field 'tvMainName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.blockLayout = Utils.findRequiredViewAsType(source, R.id.layout_block, "field 'blockLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.llRecord, "field 'llRecord'", LinearLayout.class);
    target.passLayout = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'passLayout'", ViewGroup.class);
    // tv_detail is fetched as a plain View first because the same view is both stored in a field
    // and given a click listener.
    View view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    // The debouncing listener forwards to target.onClick, so the activity's onClick must handle
    // the tv_detail id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTypeShow is bound to the id tvType, while the field tvType above uses the id tv_type, so
    // the two fields refer to different views.
    target.tvTypeShow = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvTypeShow'", TextView.class);
    target.startHint = Utils.findRequiredViewAsType(source, R.id.startHint, "field 'startHint'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.rlVipGrade = Utils.findRequiredViewAsType(source, R.id.rlVipGrade, "field 'rlVipGrade'", RelativeLayout.class);
    target.vipTYpe = Utils.findRequiredViewAsType(source, R.id.vipTYpe, "field 'vipTYpe'", TextView.class);
    target.tvProve = Utils.findRequiredViewAsType(source, R.id.tv_prove, "field 'tvProve'", TextView.class);
    target.rpVideo = Utils.findRequiredViewAsType(source, R.id.rp_video, "field 'rpVideo'", RelevantProofView.class);
    target.rpVoice = Utils.findRequiredViewAsType(source, R.id.rp_voice, "field 'rpVoice'", RelevantProofView.class);
    target.rpVideo1 = Utils.findRequiredViewAsType(source, R.id.rp_video1, "field 'rpVideo1'", RelevantProofView.class);
    target.rpIamge = Utils.findRequiredViewAsType(source, R.id.rp_iamge, "field 'rpIamge'", RelevantProofView.class);
    target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipAuditDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvUser = null;
    target.tvRequestDate = null;
    target.tvName = null;
    target.tvCause = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvLevel = null;
    target.tvMainName = null;
    target.tvNote = null;
    target.blockLayout = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.llRecord = null;
    target.passLayout = null;
    target.tvDetail = null;
    target.tvTypeShow = null;
    target.startHint = null;
    target.rating = null;
    target.rlVipGrade = null;
    target.vipTYpe = null;
    target.tvProve = null;
    target.rpVideo = null;
    target.rpVoice = null;
    target.rpVideo1 = null;
    target.rpIamge = null;
    target.llResource = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // activity.
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
  }
}
