/*
 * Connects the views of one EquipmentTaskAdapter row to its holder's fields, and later releases
 * them. The constructor looks up each field's id inside the row view and assigns the result, and
 * unbind nulls the same fields. Both lists must stay in step with the @BindView fields declared in
 * DepotReviewHolder.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ImaginaryLineView;

public class EquipmentTaskAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private EquipmentTaskAdapter.DepotReviewHolder target;

  /**
   * source is the inflated row view. Each required lookup fails with an error naming the field if
   * the id is missing from the layout or the view has another class. A layout change therefore
   * shows up when the row is built, not on first use.
   */
  public EquipmentTaskAdapter$DepotReviewHolder_ViewBinding(
      EquipmentTaskAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    target.titleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'titleLine'", ImaginaryLineView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.redImg = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'redImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvOperateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_operateType_name, "field 'tvOperateTypeName'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tv_taskCode, "field 'tvTaskCode'", TextView.class);
    target.tvCompleTime = Utils.findRequiredViewAsType(source, R.id.tv_compleTime, "field 'tvCompleTime'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // line is declared as a plain View, so it needs no class check and uses the untyped lookup.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", ImaginaryLineView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.tvMatterCode = Utils.findRequiredViewAsType(source, R.id.tv_matter_code, "field 'tvMatterCode'", TextView.class);
    target.llMatterCode = Utils.findRequiredViewAsType(source, R.id.ll_matter_code, "field 'llMatterCode'", LinearLayout.class);
    target.tvMatterStatus = Utils.findRequiredViewAsType(source, R.id.tv_matter_status, "field 'tvMatterStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llMatterStatus = Utils.findRequiredViewAsType(source, R.id.ll_matter_status, "field 'llMatterStatus'", LinearLayout.class);
  }

  /**
   * Reading target into a local and clearing this.target before nulling the fields makes a second
   * unbind throw IllegalStateException instead of running again. After unbind all the holder's
   * view fields are null, so setData must not be called on that holder.
   */
  @Override
  public void unbind() {
    EquipmentTaskAdapter.DepotReviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLine = null;
    target.top = null;
    target.redImg = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvUser = null;
    target.tvTel = null;
    target.tvOperateTypeName = null;
    target.tvTaskCode = null;
    target.tvCompleTime = null;
    target.contentLayout = null;
    target.line = null;
    target.bottomLine = null;
    target.rootRl = null;
    target.tvMatterCode = null;
    target.llMatterCode = null;
    target.tvMatterStatus = null;
    target.tvRemark = null;
    target.llMatterStatus = null;
  }
}
