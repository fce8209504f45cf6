/*
 * Binds StaffIndexActivity's view fields and click handling from a view hierarchy, then releases
 * them again. The constructor looks up each required view by id, checks its type and stores it on
 * the activity, and for nine clickable views also attaches a listener that forwards to the
 * activity's single onClick method. It keeps its own reference to each clicked view so that unbind
 * can detach those listeners after the activity's fields have been cleared. Calls must go
 * constructor first, then unbind at most once.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class StaffIndexActivity_ViewBinding implements Unbinder {
  private StaffIndexActivity target;

  /**
   * These click-view fields exist only so unbind can remove the listeners; the activity's own
   * fields are nulled first and can no longer be used for that.
   */
  private View tvTitleClickView;

  private View btnBackClickView;

  private View llReviewClickView;

  private View llStaffBorrowClickView;

  private View llStaffReceivingClickView;

  private View llStaffUseClickView;

  private View llStaffLostClickView;

  private View btnWarehouseManagerClickView;

  private View btnBorrowClickView;

  public StaffIndexActivity_ViewBinding(StaffIndexActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public StaffIndexActivity_ViewBinding(final StaffIndexActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, so a missing view fails here rather than later with a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    // castView throws when the found view is not a TextView, so a layout that uses another widget
    // type for this id fails at bind time.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    // The debouncing listener drops rapid repeat clicks, and the anonymous class captures target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share one onClick, so the activity must tell them apart by the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
    // This id comes from the com.housekeeper.community R class rather than the app's own R, so the
    // layout must use that library's btn_back id.
    view = Utils.findRequiredView(source, com.housekeeper.community.R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, com.housekeeper.community.R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call for views that get
    // no listener.
    target.buttonForward1 = Utils.findRequiredViewAsType(source, R.id.button_forward1, "field 'buttonForward1'", ImageView.class);
    target.layoutTitleBarLine = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_line, "field 'layoutTitleBarLine'", TextView.class);
    target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_review_num, "field 'tvReviewNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_review, "field 'llReview' and method 'onClick'");
    target.llReview = Utils.castView(view, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    llReviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaffBorrowNum = Utils.findRequiredViewAsType(source, R.id.tv_staff_borrow_num, "field 'tvStaffBorrowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_borrow, "field 'llStaffBorrow' and method 'onClick'");
    target.llStaffBorrow = Utils.castView(view, R.id.ll_staff_borrow, "field 'llStaffBorrow'", RelativeLayout.class);
    llStaffBorrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaffReceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_staff_receiving_num, "field 'tvStaffReceivingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_receiving, "field 'llStaffReceiving' and method 'onClick'");
    target.llStaffReceiving = Utils.castView(view, R.id.ll_staff_receiving, "field 'llStaffReceiving'", RelativeLayout.class);
    llStaffReceivingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaffUseNum = Utils.findRequiredViewAsType(source, R.id.tv_staff_use_num, "field 'tvStaffUseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_use, "field 'llStaffUse' and method 'onClick'");
    target.llStaffUse = Utils.castView(view, R.id.ll_staff_use, "field 'llStaffUse'", RelativeLayout.class);
    llStaffUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaffLostNum = Utils.findRequiredViewAsType(source, R.id.tv_staff_lost_num, "field 'tvStaffLostNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_lost, "field 'llStaffLost' and method 'onClick'");
    target.llStaffLost = Utils.castView(view, R.id.ll_staff_lost, "field 'llStaffLost'", RelativeLayout.class);
    llStaffLostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llStaff and the two views after the buttons are bound only as fields and get no click
    // handling.
    target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_warehouse_manager, "field 'btnWarehouseManager' and method 'onClick'");
    target.btnWarehouseManager = Utils.castView(view, R.id.btn_warehouse_manager, "field 'btnWarehouseManager'", TextView.class);
    btnWarehouseManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_borrow, "field 'btnBorrow' and method 'onClick'");
    target.btnBorrow = Utils.castView(view, R.id.btn_borrow, "field 'btnBorrow'", TextView.class);
    btnBorrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStaffAndDepot = Utils.findRequiredViewAsType(source, R.id.rl_staff_and_depot, "field 'rlStaffAndDepot'", RelativeLayout.class);
    // Last lookup; if any earlier lookup threw, the remaining fields stay unset and no listeners
    // exist for the later views.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's views can still
    // be reached below.
    StaffIndexActivity target = this.target;
    // A second unbind call always throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves no live view references on it after unbind.
    target.statusBarView = null;
    target.tvTitle = null;
    target.imgXiala = null;
    target.btnBack = null;
    target.buttonForward1 = null;
    target.layoutTitleBarLine = null;
    target.tvReviewNum = null;
    target.llReview = null;
    target.tvStaffBorrowNum = null;
    target.llStaffBorrow = null;
    target.tvStaffReceivingNum = null;
    target.llStaffReceiving = null;
    target.tvStaffUseNum = null;
    target.llStaffUse = null;
    target.tvStaffLostNum = null;
    target.llStaffLost = null;
    target.llStaff = null;
    target.btnWarehouseManager = null;
    target.btnBorrow = null;
    target.rlStaffAndDepot = null;
    target.loadingLayout = null;

    // Removing each listener breaks the link from a view back to the activity through the captured
    // target, and the view reference is then dropped as well.
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llReviewClickView.setOnClickListener(null);
    llReviewClickView = null;
    llStaffBorrowClickView.setOnClickListener(null);
    llStaffBorrowClickView = null;
    llStaffReceivingClickView.setOnClickListener(null);
    llStaffReceivingClickView = null;
    llStaffUseClickView.setOnClickListener(null);
    llStaffUseClickView = null;
    llStaffLostClickView.setOnClickListener(null);
    llStaffLostClickView = null;
    btnWarehouseManagerClickView.setOnClickListener(null);
    btnWarehouseManagerClickView = null;
    btnBorrowClickView.setOnClickListener(null);
    btnBorrowClickView = null;
  }
}
