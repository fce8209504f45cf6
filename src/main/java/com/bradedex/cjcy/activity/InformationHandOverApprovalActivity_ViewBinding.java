/*
 * Binds the views of an InformationHandOverApprovalActivity to its fields by looking each id up
 * under one root view, and wires four text views to the activity's single onViewClicked handler.
 * The constructor does all lookups and listener setup at once. unbind later nulls every field and
 * detaches those listeners. The instance is single-use: the target reference doubles as the "still
 * bound" flag, so a second unbind fails.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.cjcy.widget.CustomRecyclerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class InformationHandOverApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and checks for null to
   * detect a repeated call.
   */
  private InformationHandOverApprovalActivity target;

  /**
   * Kept only so unbind can reach the clickable views and remove their listeners after the
   * target's fields have been nulled.
   */
  private View tvFileNameView;
  private View tvRefuseView;
  private View tvAgreeView;
  private View tvDeliverView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public InformationHandOverApprovalActivity_ViewBinding(
      InformationHandOverApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view has the
   * wrong class. The quoted field description only feeds that error message.
   */
  public InformationHandOverApprovalActivity_ViewBinding(
      final InformationHandOverApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tvCheckInformationConnectTime = Utils.findRequiredViewAsType(source, R.id.tv_check_information_connect_time, "field 'tvCheckInformationConnectTime'", TextView.class);
    target.tvConnectAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_address, "field 'tvConnectAddress'", TextView.class);
    target.tvHandOverName = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_name, "field 'tvHandOverName'", TextView.class);
    target.tvHandOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_number, "field 'tvHandOverNumber'", TextView.class);
    target.tvJoinName = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tvJoinName'", TextView.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.rlvApproval = Utils.findRequiredViewAsType(source, R.id.rlv_approval, "field 'rlvApproval'", RecyclerView.class);
    target.rlvProcess = Utils.findRequiredViewAsType(source, R.id.rlv_process, "field 'rlvProcess'", CustomRecyclerView.class);
    target.llytApproval = Utils.findRequiredViewAsType(source, R.id.llyt_approval, "field 'llytApproval'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvExplainNumber = Utils.findRequiredViewAsType(source, R.id.tv_explain_number, "field 'tvExplainNumber'", TextView.class);
    target.rlytRemark = Utils.findRequiredViewAsType(source, R.id.rlyt_remark, "field 'rlytRemark'", RelativeLayout.class);
    // Clickable views are fetched as plain Views first, then cast into the field. The same
    // reference is stored locally so the listener can be attached to it and removed from it later.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    tvFileNameView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Because all four views forward
    // to the same onViewClicked, the activity has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytFile = Utils.findRequiredViewAsType(source, R.id.llyt_file, "field 'llytFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    tvDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationHandOverApprovalActivity target = this.target;
    // A second call to unbind lands here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even an unbind that fails partway counts as done.
    this.target = null;

    target.titleBar = null;
    target.tvCheckInformationConnectTime = null;
    target.tvConnectAddress = null;
    target.tvHandOverName = null;
    target.tvHandOverNumber = null;
    target.tvJoinName = null;
    target.tvJoinNumber = null;
    target.tvRemarks = null;
    target.rlvApproval = null;
    target.rlvProcess = null;
    target.llytApproval = null;
    target.tvExplain = null;
    target.edtExplain = null;
    target.tvExplainNumber = null;
    target.rlytRemark = null;
    target.tvFileName = null;
    target.llytFile = null;
    target.tvRefuse = null;
    target.tvAgree = null;
    target.tvDeliver = null;
    target.llytBottom = null;

    // Removing the listeners drops the anonymous click handlers, which each capture the activity,
    // from the views.
    tvFileNameView.setOnClickListener(null);
    tvFileNameView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
  }
}
