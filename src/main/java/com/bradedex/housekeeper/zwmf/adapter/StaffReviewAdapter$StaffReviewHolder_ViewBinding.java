/*
 * Wires the @BindView fields of StaffReviewAdapter.StaffReviewHolder to the views inside one
 * inflated row, and clears them again. The holder's ButterKnife.bind(this, itemView) call reaches
 * this constructor with the holder and its item view. unbind undoes the wiring exactly once.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class StaffReviewAdapter$StaffReviewHolder_ViewBinding implements Unbinder {
  private StaffReviewAdapter.StaffReviewHolder target;

  public StaffReviewAdapter$StaffReviewHolder_ViewBinding(StaffReviewAdapter.StaffReviewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id. The quoted field name is used only in the error raised
    // when a required view is missing. The AsType variant also casts the view to the given class,
    // while lineTop stays a plain View and needs no cast.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.llApplyTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_time, "field 'llApplyTime'", LinearLayout.class);
    target.tyReviewTime = Utils.findRequiredViewAsType(source, R.id.ty_review_time, "field 'tyReviewTime'", TextView.class);
    target.llReviewTime = Utils.findRequiredViewAsType(source, R.id.ll_review_time, "field 'llReviewTime'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffReviewAdapter.StaffReviewHolder target = this.target;
    // this.target is cleared before the fields are, so a second unbind call fails here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, even though the holder
    // object itself may still be referenced elsewhere.
    target.lineTop = null;
    target.tvNo = null;
    target.tvType = null;
    target.llType = null;
    target.tvNum = null;
    target.llNum = null;
    target.tvApplyTime = null;
    target.llApplyTime = null;
    target.tyReviewTime = null;
    target.llReviewTime = null;
    target.tvContent = null;
    target.llContent = null;
  }
}
