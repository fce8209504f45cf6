/*
 * Wires a BargainHouseProcessActivity to the views of its layout. The constructor looks up each
 * required view under a root view, casts it to the declared type and stores it in the activity's
 * fields. Clicks on the refuse, agree, deliver and file-name views all go to the activity's single
 * onViewClicked method. Those four clickable views are also kept here so that unbind can later
 * detach their listeners. unbind clears every field it set and may run only once.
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

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.bradedex.com.library.widget.NavigationView;

public class BargainHouseProcessActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding; a null value marks it as already released.
   */
  private BargainHouseProcessActivity target;

  /**
   * Holds the tv_refuse view so unbind can remove its listener without looking it up again; the
   * next three fields do the same for tv_agree, tv_deliver and tv_file_name.
   */
  private View view7f091a08;

  private View view7f09163d;

  private View view7f091740;

  private View view7f0917a4;

  /**
   * Searches from the window's decor view, so every id must exist in the activity's current
   * content; call this only after the layout is set, or the required lookups fail.
   */
  public BargainHouseProcessActivity_ViewBinding(BargainHouseProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainHouseProcessActivity_ViewBinding(final BargainHouseProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and names
    // the field in the message, so a layout change that drops or retypes a view fails here at bind
    // time instead of later as a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tvHandOverTitle = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_title, "field 'tvHandOverTitle'", TextView.class);
    target.tvHandOverSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_submit_time, "field 'tvHandOverSubmitTime'", TextView.class);
    target.tvHandOverState = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_state, "field 'tvHandOverState'", TextView.class);
    target.rlytHandOver = Utils.findRequiredViewAsType(source, R.id.rlyt_hand_over, "field 'rlytHandOver'", RelativeLayout.class);
    target.tvIsHandOver = Utils.findRequiredViewAsType(source, R.id.tv_is_hand_over, "field 'tvIsHandOver'", TextView.class);
    target.tvIsEntity = Utils.findRequiredViewAsType(source, R.id.tv_is_entity, "field 'tvIsEntity'", TextView.class);
    target.tvHandOverTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_time, "field 'tvHandOverTime'", TextView.class);
    target.tvHandOverAccessory = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_accessory, "field 'tvHandOverAccessory'", TextView.class);
    target.tvHandOverRemarks = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_remarks, "field 'tvHandOverRemarks'", TextView.class);
    target.tvHandOverCourse = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_course, "field 'tvHandOverCourse'", TextView.class);
    target.rlvApprovalRecycler = Utils.findRequiredViewAsType(source, R.id.rlv_approval_recycler, "field 'rlvApprovalRecycler'", RecyclerView.class);
    target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
    target.viewHandOverTop = Utils.findRequiredView(source, R.id.view_hand_over_top, "field 'viewHandOverTop'");
    target.viewHandOverBottom = Utils.findRequiredView(source, R.id.view_hand_over_bottom, "field 'viewHandOverBottom'");
    // The view is found once and then cast, so one instance serves as the activity field, the
    // reference kept for unbind and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view7f091a08 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap on refuse reaches
    // onViewClicked only once; the clicked view is passed on, so the activity must tell the
    // buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Agree shares the same handler as refuse and is told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view7f09163d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    view7f091740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.llytApproval = Utils.findRequiredViewAsType(source, R.id.llyt_approval, "field 'llytApproval'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvExplainNumber = Utils.findRequiredViewAsType(source, R.id.tv_explain_number, "field 'tvExplainNumber'", TextView.class);
    target.rlytRemark = Utils.findRequiredViewAsType(source, R.id.rlyt_remark, "field 'rlytRemark'", RelativeLayout.class);
    // The file name is clickable as well and also goes through onViewClicked, unlike the other
    // text fields bound in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view7f0917a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llytFile = Utils.findRequiredViewAsType(source, R.id.llyt_file, "field 'llytFile'", LinearLayout.class);
    target.tvHandOverCause = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_cause, "field 'tvHandOverCause'", TextView.class);
  }

  /**
   * Reads the target and sets it to null before doing anything else, so a second call finds null
   * and throws instead of working on a released activity.
   */
  @Override
  public void unbind() {
    BargainHouseProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind; any of these fields
    // the activity reads after this point will be null.
    target.titleBar = null;
    target.tvHandOverTitle = null;
    target.tvHandOverSubmitTime = null;
    target.tvHandOverState = null;
    target.rlytHandOver = null;
    target.tvIsHandOver = null;
    target.tvIsEntity = null;
    target.tvHandOverTime = null;
    target.tvHandOverAccessory = null;
    target.tvHandOverRemarks = null;
    target.tvHandOverCourse = null;
    target.rlvApprovalRecycler = null;
    target.stfRefresh = null;
    target.viewHandOverTop = null;
    target.viewHandOverBottom = null;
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
    target.tvHandOverCause = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were already set to null above; this also drops the anonymous listeners that capture
    // the target.
    view7f091a08.setOnClickListener(null);
    view7f091a08 = null;
    view7f09163d.setOnClickListener(null);
    view7f09163d = null;
    view7f091740.setOnClickListener(null);
    view7f091740 = null;
    view7f0917a4.setOnClickListener(null);
    view7f0917a4 = null;
  }
}
