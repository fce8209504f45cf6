/*
 * Connects StorageOrderDetailActivity's annotated fields to the views in its layout and sends
 * clicks on the two back icons and the housekeeper-remark row to onViewClicked. Every lookup is
 * required, so construction fails fast if the layout lacks one of the ids. unbind reverses the
 * work by clearing the fields and click listeners, and it may run only once.
 */
package com.bradedex.housekeeper.storage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class StorageOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent.
   */
  private StorageOrderDetailActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; the remark row has no field in
   * the activity, so this reference is the only handle to it.
   */
  private View imgBack1ClickView;

  private View imgBackClickView;

  private View remarksClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public StorageOrderDetailActivity_ViewBinding(StorageOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageOrderDetailActivity_ViewBinding(final StorageOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text only names the field and
    // method in that error message.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // img_back1 is both a field and a click source, so the view is found once, cast to ImageView
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.img_back1, "field 'imgBack1' and method 'onViewClicked'");
    target.imgBack1 = Utils.castView(view, R.id.img_back1, "field 'imgBack1'", ImageView.class);
    imgBack1ClickView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", SuperTextView.class);
    target.tvReservationUser = Utils.findRequiredViewAsType(source, R.id.tv_reservation_user, "field 'tvReservationUser'", SuperTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SuperTextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_service_provider, "field 'tvServiceProvider'", SuperTextView.class);
    target.tvHousekeeperRemarks = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_remarks, "field 'tvHousekeeperRemarks'", TextView.class);
    target.tvSetOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_set_order_price, "field 'tvSetOrderPrice'", SuperTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", SuperTextView.class);
    target.tvPayDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail, "field 'tvPayDetail'", SuperTextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", SuperTextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", SuperTextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", SuperTextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", SuperTextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", SuperTextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.statusBarView1 = Utils.findRequiredView(source, R.id.status_bar_view1, "field 'statusBarView1'");
    // The remark row is bound only for its click; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_housekeeper_remarks, "method 'onViewClicked'");
    remarksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StorageOrderDetailActivity target = this.target;
    // A second unbind throws instead of failing later on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.imgBack1 = null;
    target.tvStatus = null;
    target.imgStatus = null;
    target.tvHouse = null;
    target.tvReservationUser = null;
    target.tvTime = null;
    target.tvRemarks = null;
    target.tvServiceProvider = null;
    target.tvHousekeeperRemarks = null;
    target.tvSetOrderPrice = null;
    target.tvOrderPrice = null;
    target.tvPayDetail = null;
    target.tvOrderCode = null;
    target.tvSubmitTime = null;
    target.tvPayTime = null;
    target.tvFinishTime = null;
    target.tvCancelTime = null;
    target.dataLayout = null;
    target.imgBack = null;
    target.loadingLayout = null;
    target.errorLayout = null;
    target.statusBarView1 = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous listeners hold through target.
    imgBack1ClickView.setOnClickListener(null);
    imgBack1ClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    remarksClickView.setOnClickListener(null);
    remarksClickView = null;
  }
}
