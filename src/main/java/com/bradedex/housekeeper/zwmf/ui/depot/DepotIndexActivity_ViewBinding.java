/*
 * Connects DepotIndexActivity's annotated fields to views found under a root view and routes ten
 * clickable views to the activity's single onClick method. The constructor looks up each id,
 * checks its type and stores it in the matching field. It also keeps each clickable view in a
 * private field so its listener can be removed later. unbind reverses everything and may be called
 * only once; a second call throws.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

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

public class DepotIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Setting it to null marks the binding as cleared, and that is
   * how a second unbind is detected.
   */
  private DepotIndexActivity target;

  private View view7f091afd;

  private View view7f0901be;

  private View view7f090c25;

  private View view7f090c46;

  private View view7f090ba0;

  private View view7f090ba3;

  private View view7f090ba4;

  private View view7f090ba2;

  private View view7f090ba1;

  private View view7f09022e;

  public DepotIndexActivity_ViewBinding(DepotIndexActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DepotIndexActivity_ViewBinding(final DepotIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The quoted field and method
    // description is used in that error message.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout that uses another widget
    // type for tv_title fails here and not later.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f091afd = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // second tap on any of these ten views before the main thread re-enables the flag is dropped.
    // Tapping ll_stock and then ll_review quickly therefore opens only the stock list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and type check
    // in one call.
    target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
    // btn_back is read from com.housekeeper.community.R, the same R class the activity uses for
    // its btn_back case. This keeps the id seen by the switch in onClick equal to the one the
    // listener is attached to.
    view = Utils.findRequiredView(source, com.housekeeper.community.R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, com.housekeeper.community.R.id.btn_back, "field 'btnBack'", TextView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buttonForward1 = Utils.findRequiredViewAsType(source, R.id.button_forward1, "field 'buttonForward1'", ImageView.class);
    target.layoutTitleBarLine = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_line, "field 'layoutTitleBarLine'", TextView.class);
    target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_review_num, "field 'tvReviewNum'", TextView.class);
    // ll_review is cast to LinearLayout, matching the field type. A RelativeLayout in the layout
    // would throw here.
    view = Utils.findRequiredView(source, R.id.ll_review, "field 'llReview' and method 'onClick'");
    target.llReview = Utils.castView(view, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    view7f090c25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    // The stock, borrow, receiving, use, lost and delete rows are all RelativeLayouts. Each is
    // bound the same way: look up, cast, store, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onClick'");
    target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", RelativeLayout.class);
    view7f090c46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepotBorrowNum = Utils.findRequiredViewAsType(source, R.id.tv_depot_borrow_num, "field 'tvDepotBorrowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_depot_borrow, "field 'llDepotBorrow' and method 'onClick'");
    target.llDepotBorrow = Utils.castView(view, R.id.ll_depot_borrow, "field 'llDepotBorrow'", RelativeLayout.class);
    view7f090ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepotReceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_depot_receiving_num, "field 'tvDepotReceivingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_depot_receiving, "field 'llDepotReceiving' and method 'onClick'");
    target.llDepotReceiving = Utils.castView(view, R.id.ll_depot_receiving, "field 'llDepotReceiving'", RelativeLayout.class);
    view7f090ba3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepotUseNum = Utils.findRequiredViewAsType(source, R.id.tv_depot_use_num, "field 'tvDepotUseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_depot_use, "field 'llDepotUse' and method 'onClick'");
    target.llDepotUse = Utils.castView(view, R.id.ll_depot_use, "field 'llDepotUse'", RelativeLayout.class);
    view7f090ba4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepotLostNum = Utils.findRequiredViewAsType(source, R.id.tv_depot_lost_num, "field 'tvDepotLostNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_depot_lost, "field 'llDepotLost' and method 'onClick'");
    target.llDepotLost = Utils.castView(view, R.id.ll_depot_lost, "field 'llDepotLost'", RelativeLayout.class);
    view7f090ba2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepotDeleteNum = Utils.findRequiredViewAsType(source, R.id.tv_depot_delete_num, "field 'tvDepotDeleteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_depot_delete, "field 'llDepotDelete' and method 'onClick'");
    target.llDepotDelete = Utils.castView(view, R.id.ll_depot_delete, "field 'llDepotDelete'", RelativeLayout.class);
    view7f090ba1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llDepot, rlStaffAndDepot and loadingLayout are looked up and checked but get no listener.
    target.llDepot = Utils.findRequiredViewAsType(source, R.id.ll_depot, "field 'llDepot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_warehousing, "field 'btnWarehousing' and method 'onClick'");
    target.btnWarehousing = Utils.castView(view, R.id.btn_warehousing, "field 'btnWarehousing'", TextView.class);
    view7f09022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStaffAndDepot = Utils.findRequiredViewAsType(source, R.id.rl_staff_and_depot, "field 'rlStaffAndDepot'", RelativeLayout.class);
    // loadingLayout is bound last. Any code that uses it must run after this constructor has
    // finished.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DepotIndexActivity target = this.target;
    // A second unbind, or one after a cleared binding, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even if a later step throws, the binding already counts as
    // cleared.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.statusBarView = null;
    target.tvTitle = null;
    target.imgXiala = null;
    target.btnBack = null;
    target.buttonForward1 = null;
    target.layoutTitleBarLine = null;
    target.tvReviewNum = null;
    target.llReview = null;
    target.tvStockNum = null;
    target.llStock = null;
    target.tvDepotBorrowNum = null;
    target.llDepotBorrow = null;
    target.tvDepotReceivingNum = null;
    target.llDepotReceiving = null;
    target.tvDepotUseNum = null;
    target.llDepotUse = null;
    target.tvDepotLostNum = null;
    target.llDepotLost = null;
    target.tvDepotDeleteNum = null;
    target.llDepotDelete = null;
    target.llDepot = null;
    target.btnWarehousing = null;
    target.rlStaffAndDepot = null;
    target.loadingLayout = null;

    // Each anonymous listener captures target. Removing the listener breaks the path from the view
    // back to the activity, and then the stored view is released.
    view7f091afd.setOnClickListener(null);
    view7f091afd = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f090c25.setOnClickListener(null);
    view7f090c25 = null;
    view7f090c46.setOnClickListener(null);
    view7f090c46 = null;
    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;
    view7f090ba3.setOnClickListener(null);
    view7f090ba3 = null;
    view7f090ba4.setOnClickListener(null);
    view7f090ba4 = null;
    view7f090ba2.setOnClickListener(null);
    view7f090ba2 = null;
    view7f090ba1.setOnClickListener(null);
    view7f090ba1 = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
  }
}
