/*
 * Connects a work-order details screen's views to fields on a WorkOrderDetailsActivity and sends
 * three of its clicks to that activity's onClick. The constructor looks up every view once,
 * assigns the field views to the activity, and attaches a DebouncingOnClickListener to each
 * clickable view. unbind reverses this: it clears the activity's view fields, detaches the
 * listeners, and can run only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value here to detect a repeated call.
   */
  private WorkOrderDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, even where the activity
   * holds no field for the view.
   */
  private View voiceTimeView;
  private View tvGrabSingleView;
  private View imgWorkOrderBackView;

  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
    // The window's decor view is the lookup root, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an exception, and the quoted description
    // names the field in that error.
    target.gv_work_order_pic = Utils.findRequiredViewAsType(source, R.id.gv_work_order_pic, "field 'gv_work_order_pic'", MyGridView.class);
    target.tv_work_order_project = Utils.findRequiredViewAsType(source, R.id.tv_work_order_project, "field 'tv_work_order_project'", TextView.class);
    target.tv_work_order_room_number = Utils.findRequiredViewAsType(source, R.id.tv_work_order_room_number, "field 'tv_work_order_room_number'", TextView.class);
    target.tx_work_order_location = Utils.findRequiredViewAsType(source, R.id.tx_work_order_location, "field 'tx_work_order_location'", TextView.class);
    target.tv_word_order_type = Utils.findRequiredViewAsType(source, R.id.tv_word_order_type, "field 'tv_word_order_type'", TextView.class);
    target.tv_work_order_time = Utils.findRequiredViewAsType(source, R.id.tv_work_order_time, "field 'tv_work_order_time'", TextView.class);
    target.tv_work_order_des = Utils.findRequiredViewAsType(source, R.id.tv_work_order_des, "field 'tv_work_order_des'", TextView.class);
    target.tv_work_order_userName = Utils.findRequiredViewAsType(source, R.id.tv_work_order_userName, "field 'tv_work_order_userName'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // voiceTime is both a field on the activity and a click source, so it is stored twice.
    view = Utils.findRequiredView(source, R.id.voiceTime, "field 'voiceTime' and method 'onClick'");
    target.voiceTime = view;
    voiceTimeView = view;
    // Each listener's anonymous class captures target, and the activity's onClick tells the three
    // sources apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_audio_len = Utils.findRequiredViewAsType(source, R.id.tv_audio_len, "field 'tv_audio_len'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grab_single, "method 'onClick'");
    tvGrabSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_work_order_back, "method 'onClick'");
    imgWorkOrderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderDetailsActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_work_order_pic = null;
    target.tv_work_order_project = null;
    target.tv_work_order_room_number = null;
    target.tx_work_order_location = null;
    target.tv_word_order_type = null;
    target.tv_work_order_time = null;
    target.tv_work_order_des = null;
    target.tv_work_order_userName = null;
    target.voiceLayout = null;
    target.voiceTime = null;
    target.tv_audio_len = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    voiceTimeView.setOnClickListener(null);
    voiceTimeView = null;
    tvGrabSingleView.setOnClickListener(null);
    tvGrabSingleView = null;
    imgWorkOrderBackView.setOnClickListener(null);
    imgWorkOrderBackView = null;
  }
}
