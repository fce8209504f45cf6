/*
 * Wires EnterCheckApprovalDetailActivity's detail text fields, process list, remark editor, file
 * controls and approval buttons to a view hierarchy, and removes that wiring on unbind. The
 * constructor looks up and casts each required view into the activity's fields. Four of them,
 * refuse, agree, deliver and the file name, also get debouncing listeners that all forward to the
 * activity's one onViewClicked handler. unbind clears every field, detaches those four listeners
 * and may be called only once.
 */
package com.bradedex.cjcy.activity;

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

public class EnterCheckApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, which marks the binding as cleared.
   */
  private EnterCheckApprovalDetailActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners.
   */
  private View tvRefuseView;
  private View tvAgreeView;
  private View tvDeliverView;
  private View tvFileNameView;

  public EnterCheckApprovalDetailActivity_ViewBinding(EnterCheckApprovalDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterCheckApprovalDetailActivity_ViewBinding(final EnterCheckApprovalDetailActivity target,
      View source) {
    this.target = target;

    // The title bar is bound as the saas report NavigationView type. A layout that uses a
    // different class at this id fails the type check with an IllegalStateException.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tvCheckInformationName = Utils.findRequiredViewAsType(source, R.id.tv_check_information_name, "field 'tvCheckInformationName'", TextView.class);
    target.tvCheckInformationNum = Utils.findRequiredViewAsType(source, R.id.tv_check_information_num, "field 'tvCheckInformationNum'", TextView.class);
    target.tvCheckInformationConnectTime = Utils.findRequiredViewAsType(source, R.id.tv_check_information_connect_time, "field 'tvCheckInformationConnectTime'", TextView.class);
    target.tvConnectAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_address, "field 'tvConnectAddress'", TextView.class);
    target.tvHandOverName = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_name, "field 'tvHandOverName'", TextView.class);
    target.tvHandOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_number, "field 'tvHandOverNumber'", TextView.class);
    target.tvJoinName = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tvJoinName'", TextView.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
    target.tvInformationIsFull = Utils.findRequiredViewAsType(source, R.id.tv_information_is_full, "field 'tvInformationIsFull'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    // The process list is bound as CustomRecyclerView, so the view at this id must be that class
    // or a subclass of it.
    target.rlvProcess = Utils.findRequiredViewAsType(source, R.id.rlv_process, "field 'rlvProcess'", CustomRecyclerView.class);
    target.rlltUpdateFile = Utils.findRequiredViewAsType(source, R.id.rllt_update_file, "field 'rlltUpdateFile'", RelativeLayout.class);
    View view;
    // Refuse, agree and deliver share onViewClicked, so the handler tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched on
    // the main thread, which keeps a double tap from firing an approval action twice.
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
    target.llytApproval = Utils.findRequiredViewAsType(source, R.id.llyt_approval, "field 'llytApproval'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // The explain label, its editor, its counter and the remark container are plain lookups with
    // no listeners attached.
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvExplainNumber = Utils.findRequiredViewAsType(source, R.id.tv_explain_number, "field 'tvExplainNumber'", TextView.class);
    target.rlytRemark = Utils.findRequiredViewAsType(source, R.id.rlyt_remark, "field 'rlytRemark'", RelativeLayout.class);
    // Tapping the file name also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    tvFileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If it fails, the constructor throws after the listeners above are
    // attached, and no binding is returned on which unbind could be called.
    target.llytFile = Utils.findRequiredViewAsType(source, R.id.llyt_file, "field 'llytFile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterCheckApprovalDetailActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target is already null.
    target.titleBar = null;
    target.tvCheckInformationName = null;
    target.tvCheckInformationNum = null;
    target.tvCheckInformationConnectTime = null;
    target.tvConnectAddress = null;
    target.tvHandOverName = null;
    target.tvHandOverNumber = null;
    target.tvJoinName = null;
    target.tvJoinNumber = null;
    target.tvInformationIsFull = null;
    target.tvRemarks = null;
    target.tvFile = null;
    target.rlvProcess = null;
    target.rlltUpdateFile = null;
    target.tvRefuse = null;
    target.tvAgree = null;
    target.tvDeliver = null;
    target.llytBottom = null;
    target.llytApproval = null;
    target.tvExplain = null;
    target.edtExplain = null;
    target.tvExplainNumber = null;
    target.rlytRemark = null;
    target.tvFileName = null;
    target.llytFile = null;

    // Removing the listeners stops taps from calling onViewClicked on an activity whose view
    // fields are now null.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
    tvFileNameView.setOnClickListener(null);
    tvFileNameView = null;
  }
}
