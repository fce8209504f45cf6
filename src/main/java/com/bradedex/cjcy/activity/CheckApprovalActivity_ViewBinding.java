/*
 * Binds the views of a CheckApprovalActivity layout into the activity's fields, routes clicks on
 * four of them to the activity's onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each required view by id under the source view and casts it to the field's
 * type. The four clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. The target reference is the shared state: it is set once in the
 * constructor and cleared first in unbind, so a second unbind call fails instead of running again.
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

public class CheckApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CheckApprovalActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131296854;

  private View view2131296788;

  private View view2131296877;

  private View view2131297009;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public CheckApprovalActivity_ViewBinding(CheckApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckApprovalActivity_ViewBinding(final CheckApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is of another
    // type, with the quoted field description in the message; an absent view is never tolerated
    // here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tvIsCheck = Utils.findRequiredViewAsType(source, R.id.tv_is_check, "field 'tvIsCheck'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvAbarbeitungTime = Utils.findRequiredViewAsType(source, R.id.tv_abarbeitung_time, "field 'tvAbarbeitungTime'", TextView.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.rlvApprovalRecycler = Utils.findRequiredViewAsType(source, R.id.rlv_approval_recycler, "field 'rlvApprovalRecycler'", RecyclerView.class);
    target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
    // For a clickable view, the view is fetched once, cast into the field, stored for unbind and
    // then given a listener; the description names both the field and the method, so a failure
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view2131296854 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // on refuse reaches onViewClicked once; the activity tells the four buttons apart only by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.llytApproval = Utils.findRequiredViewAsType(source, R.id.llyt_approval, "field 'llytApproval'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvExplainNumber = Utils.findRequiredViewAsType(source, R.id.tv_explain_number, "field 'tvExplainNumber'", TextView.class);
    target.rlytRemark = Utils.findRequiredViewAsType(source, R.id.rlyt_remark, "field 'rlytRemark'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytFile = Utils.findRequiredViewAsType(source, R.id.llyt_file, "field 'llytFile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckApprovalActivity target = this.target;
    // Reading and clearing the target first means any second call throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree; code that touches
    // these fields after unbind will meet null.
    target.titleBar = null;
    target.tvIsCheck = null;
    target.tvCause = null;
    target.tvAbarbeitungTime = null;
    target.tvAccessory = null;
    target.rlvApprovalRecycler = null;
    target.stfRefresh = null;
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

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target activity.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
  }
}
