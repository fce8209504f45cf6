/*
 * Wires the views of UrgeNewDetail2Activity's layout into that activity's fields, then releases
 * them again, in the ButterKnife binding pattern. A constructor looks up every id under one root
 * view, checks its type and assigns it straight into the target's field. unbind() reverses this by
 * nulling the same fields. The calls must come in order: construct once after the layout is in
 * place, then unbind at most once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.widget.RelevantProofView;

/**
 * Implements Unbinder, so whoever creates this object must keep the instance and call unbind()
 * when the activity's views are no longer wanted.
 */
public class UrgeNewDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null, and that null is also how
   * a second unbind() call is detected.
   */
  private UrgeNewDetail2Activity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below fail.
   */
  public UrgeNewDetail2Activity_ViewBinding(UrgeNewDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException naming the field
   * when an id is missing under source or the view found is not of the given class. One absent
   * view therefore aborts the whole binding.
   */
  public UrgeNewDetail2Activity_ViewBinding(UrgeNewDetail2Activity target, View source) {
    this.target = target;

    // The quoted field name is used only in that error message. The id and the class decide what
    // gets bound.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDunningObject = Utils.findRequiredViewAsType(source, R.id.tv_dunning_object, "field 'tvDunningObject'", TextView.class);
    target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.personRecyclerView, "field 'personRecyclerView'", RecyclerView.class);
    target.tvUrgeTime = Utils.findRequiredViewAsType(source, R.id.tv_urge_time, "field 'tvUrgeTime'", TextView.class);
    target.tvUrgePerson = Utils.findRequiredViewAsType(source, R.id.tv_urge_person, "field 'tvUrgePerson'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.llPerson, "field 'llPerson'", LinearLayout.class);
    target.tvServiceDesign = Utils.findRequiredViewAsType(source, R.id.tv_service_design, "field 'tvServiceDesign'", TextView.class);
    target.llServiceDesign = Utils.findRequiredViewAsType(source, R.id.ll_service_design, "field 'llServiceDesign'", LinearLayout.class);
    target.reasonHint = Utils.findRequiredViewAsType(source, R.id.reasonHint, "field 'reasonHint'", TextView.class);
    target.tvReasonForArrears = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_arrears, "field 'tvReasonForArrears'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvPayBackTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_back_time, "field 'tvPayBackTime'", TextView.class);
    target.llPayBackTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_back_time, "field 'llPayBackTime'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvReportId = Utils.findRequiredViewAsType(source, R.id.tv_report_id, "field 'tvReportId'", TextView.class);
    target.llReportId = Utils.findRequiredViewAsType(source, R.id.ll_report_id, "field 'llReportId'", LinearLayout.class);
    target.tvOaApplyId = Utils.findRequiredViewAsType(source, R.id.tv_oa_apply_id, "field 'tvOaApplyId'", TextView.class);
    target.llOaApplyId = Utils.findRequiredViewAsType(source, R.id.ll_oa_apply_id, "field 'llOaApplyId'", LinearLayout.class);
    target.tvLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_name, "field 'tvLogisticsCompanyName'", TextView.class);
    target.llLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_logistics_company_name, "field 'llLogisticsCompanyName'", LinearLayout.class);
    target.tvExpressDeliveryId = Utils.findRequiredViewAsType(source, R.id.tv_express_delivery_id, "field 'tvExpressDeliveryId'", TextView.class);
    target.llExpressDeliveryId = Utils.findRequiredViewAsType(source, R.id.ll_express_delivery_id, "field 'llExpressDeliveryId'", LinearLayout.class);
    target.tvProve = Utils.findRequiredViewAsType(source, R.id.tv_prove, "field 'tvProve'", TextView.class);
    // The three proof rows are cast to the custom RelevantProofView, so the layout must declare
    // that widget class, or a subclass, at these ids.
    target.rpVoice = Utils.findRequiredViewAsType(source, R.id.rp_voice, "field 'rpVoice'", RelevantProofView.class);
    target.rpVideo = Utils.findRequiredViewAsType(source, R.id.rp_video, "field 'rpVideo'", RelevantProofView.class);
    target.rpIamge = Utils.findRequiredViewAsType(source, R.id.rp_iamge, "field 'rpIamge'", RelevantProofView.class);
    target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
    target.tvPlanContent = Utils.findRequiredViewAsType(source, R.id.tv_plan_content, "field 'tvPlanContent'", TextView.class);
    target.llPlanContent = Utils.findRequiredViewAsType(source, R.id.ll_plan_content, "field 'llPlanContent'", LinearLayout.class);
    target.tvPlanDoTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_do_time, "field 'tvPlanDoTime'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.recyclerViewReport = Utils.findRequiredViewAsType(source, R.id.recyclerViewReport, "field 'recyclerViewReport'", RecyclerView.class);
    // rlReport is bound as a LinearLayout. The cast follows the field type, so changing the
    // element type in the layout means changing this line and the field together.
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rlReport, "field 'rlReport'", LinearLayout.class);
    target.reportContentHint = Utils.findRequiredViewAsType(source, R.id.reportContentHint, "field 'reportContentHint'", TextView.class);
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.reportContent, "field 'reportContent'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.llMessageContent = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'llMessageContent'", LinearLayout.class);
    target.tvMessgaeRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_messgae_remind_time, "field 'tvMessgaeRemindTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The lookups are independent of each other, so their order does not matter. This list and the
    // nulling list in unbind() must stay in step whenever a field is added or removed.
    target.recyclerViewReport1 = Utils.findRequiredViewAsType(source, R.id.recyclerViewReport1, "field 'recyclerViewReport1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the views are released.
    UrgeNewDetail2Activity target = this.target;
    // A second unbind() fails fast with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views of the torn-down layout.
    // From here on, any access to these fields in the activity sees null.
    target.tvProjectName = null;
    target.tvMoney = null;
    target.tvDunningObject = null;
    target.personRecyclerView = null;
    target.tvUrgeTime = null;
    target.tvUrgePerson = null;
    target.tvPerson = null;
    target.llPerson = null;
    target.tvServiceDesign = null;
    target.llServiceDesign = null;
    target.reasonHint = null;
    target.tvReasonForArrears = null;
    target.tvResult = null;
    target.tvPayBackTime = null;
    target.llPayBackTime = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvReportId = null;
    target.llReportId = null;
    target.tvOaApplyId = null;
    target.llOaApplyId = null;
    target.tvLogisticsCompanyName = null;
    target.llLogisticsCompanyName = null;
    target.tvExpressDeliveryId = null;
    target.llExpressDeliveryId = null;
    target.tvProve = null;
    target.rpVoice = null;
    target.rpVideo = null;
    target.rpIamge = null;
    target.llResource = null;
    target.tvPlanContent = null;
    target.llPlanContent = null;
    target.tvPlanDoTime = null;
    target.llBottomView = null;
    target.recyclerViewReport = null;
    target.rlReport = null;
    target.reportContentHint = null;
    target.reportContent = null;
    target.loading = null;
    target.tvMessageContent = null;
    target.llMessageContent = null;
    target.tvMessgaeRemindTime = null;
    target.llContent = null;
    target.recyclerViewReport1 = null;
  }
}
