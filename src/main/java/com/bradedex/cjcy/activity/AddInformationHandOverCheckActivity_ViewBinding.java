/*
 * Binds the handover screen's views to its fields: each id is looked up in the source view and
 * cast to the field type. The four clickable views get debounced listeners that all forward to the
 * activity's onViewClicked. Those four views are kept in fields so unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AddInformationHandOverCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private AddInformationHandOverCheckActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View rllyInformationSelectView;
  private View tvAddInformationConnectTimeView;
  private View tvInformationIsFullView;
  private View rlytFileUpdateView;

  /**
   * Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
   * can be found.
   */
  public AddInformationHandOverCheckActivity_ViewBinding(
      AddInformationHandOverCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw when an id is missing from the source; the quoted description names the
   * field, and the handler where there is one, in that error.
   */
  public AddInformationHandOverCheckActivity_ViewBinding(final AddInformationHandOverCheckActivity target,
                                                         View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    View view;
    // Clickable views are found once, cast into the field, remembered for unbind and then given a
    // listener, all through the same view reference.
    view = Utils.findRequiredView(source, R.id.rlly_information_select, "field 'rllyInformationSelect' and method 'onViewClicked'");
    target.rllyInformationSelect = Utils.castView(view, R.id.rlly_information_select, "field 'rllyInformationSelect'", RelativeLayout.class);
    rllyInformationSelectView = view;
    // The debouncing listener keeps a quick repeated tap from running onViewClicked twice; for
    // this view that means opening the document selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvAddInformationCheck = Utils.findRequiredViewAsType(source, R.id.rlv_add_information_check, "field 'rlvAddInformationCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_information_connect_time, "field 'tvAddInformationConnectTime' and method 'onViewClicked'");
    target.tvAddInformationConnectTime = Utils.castView(view, R.id.tv_add_information_connect_time, "field 'tvAddInformationConnectTime'", TextView.class);
    tvAddInformationConnectTimeView = view;
    // Routes taps on the time text to onViewClicked, which shows the time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtConnectAddress = Utils.findRequiredViewAsType(source, R.id.edt_connect_address, "field 'edtConnectAddress'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtHandOverName = Utils.findRequiredViewAsType(source, R.id.edt_hand_over_name, "field 'edtHandOverName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edtHandOverNumber = Utils.findRequiredViewAsType(source, R.id.edt_hand_over_number, "field 'edtHandOverNumber'", EditText.class);
    target.tvJoinName = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tvJoinName'", TextView.class);
    target.edtJoinName = Utils.findRequiredViewAsType(source, R.id.edt_join_name, "field 'edtJoinName'", EditText.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
    target.edtJoinNumber = Utils.findRequiredViewAsType(source, R.id.edt_join_number, "field 'edtJoinNumber'", EditText.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_information_is_full, "field 'tvInformationIsFull' and method 'onViewClicked'");
    target.tvInformationIsFull = Utils.castView(view, R.id.tv_information_is_full, "field 'tvInformationIsFull'", TextView.class);
    tvInformationIsFullView = view;
    // Routes taps on the completeness text to onViewClicked, which opens the selection popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.edtMeetingSummary = Utils.findRequiredViewAsType(source, R.id.edt_meeting_summary, "field 'edtMeetingSummary'", EditText.class);
    target.tvMeetingSummaryNum = Utils.findRequiredViewAsType(source, R.id.tv_meeting_summary_num, "field 'tvMeetingSummaryNum'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.ivRight10 = Utils.findRequiredViewAsType(source, R.id.iv_right_10, "field 'ivRight10'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_file_update, "field 'rlytFileUpdate' and method 'onViewClicked'");
    target.rlytFileUpdate = Utils.castView(view, R.id.rlyt_file_update, "field 'rlytFileUpdate'", RelativeLayout.class);
    rlytFileUpdateView = view;
    // Routes taps on the upload row to onViewClicked, which launches the file picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.llytSelect = Utils.findRequiredViewAsType(source, R.id.llyt_select, "field 'llytSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field first, so a second call hits the null check
    // and throws.
    AddInformationHandOverCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references views after unbinding.
    target.titleBar = null;
    target.rllyInformationSelect = null;
    target.rlvAddInformationCheck = null;
    target.tvAddInformationConnectTime = null;
    target.edtConnectAddress = null;
    target.tvName = null;
    target.edtHandOverName = null;
    target.tvNum = null;
    target.edtHandOverNumber = null;
    target.tvJoinName = null;
    target.edtJoinName = null;
    target.tvJoinNumber = null;
    target.edtJoinNumber = null;
    target.tvFull = null;
    target.tvInformationIsFull = null;
    target.textview = null;
    target.edtMeetingSummary = null;
    target.tvMeetingSummaryNum = null;
    target.tv = null;
    target.tvFileName = null;
    target.ivRight10 = null;
    target.rlytFileUpdate = null;
    target.llytRoot = null;
    target.llytSelect = null;

    // Detaching the listeners drops the anonymous listeners that hold the activity, and then the
    // stored views are released.
    rllyInformationSelectView.setOnClickListener(null);
    rllyInformationSelectView = null;
    tvAddInformationConnectTimeView.setOnClickListener(null);
    tvAddInformationConnectTimeView = null;
    tvInformationIsFullView.setOnClickListener(null);
    tvInformationIsFullView = null;
    rlytFileUpdateView.setOnClickListener(null);
    rlytFileUpdateView = null;
  }
}
