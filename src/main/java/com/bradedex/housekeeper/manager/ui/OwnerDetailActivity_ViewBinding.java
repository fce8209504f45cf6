/*
 * Binds OwnerDetailActivity's view fields to views located by id under a root view. Clicks from
 * twelve of those views go to the activity's single onViewClicked method, which receives the
 * clicked view. Plain fields use findRequiredViewAsType. Clickable ones are found untyped first
 * and then cast, because the same reference fills the activity field, is kept in a private field
 * here and gets the listener. unbind may run once; it nulls the activity's fields and detaches
 * each stored listener.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.CircleImageView;

public class OwnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is set by the constructor and nulled by unbind, which is how a
   * repeated unbind is detected.
   */
  private OwnerDetailActivity target;

  /**
   * Holds the imgListen view so unbind can remove its click listener. The twelve View fields that
   * follow serve the same purpose and are filled in the constructor in the order they are
   * declared.
   */
  private View view7f0907e5;

  /**
   * Holds the imgVip view.
   */
  private View view7f0907f3;

  /**
   * Holds the rlVip view.
   */
  private View view7f0910f0;

  /**
   * Holds the rlUserinfo view.
   */
  private View view7f0911bb;

  /**
   * Holds the llCar view.
   */
  private View view7f090b85;

  /**
   * Holds the llPark view.
   */
  private View view7f090bf8;

  /**
   * Holds the llHouse view.
   */
  private View view7f090bc2;

  /**
   * Holds the llRepair view.
   */
  private View view7f090c1b;

  /**
   * Holds the llExpense view.
   */
  private View view7f090baf;

  /**
   * Holds the llPay view.
   */
  private View view7f090bfa;

  /**
   * Holds the editLabel view.
   */
  private View view7f090478;

  /**
   * Holds the editMember view.
   */
  private View view7f090479;

  /**
   * Searches from the activity window's decor view, so setContentView must already have run or
   * every required lookup fails.
   */
  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. It is overwritten right after its value is copied
    // into the matching private field, so the order of statements in each block matters.
    View view;
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.houseNo, "field 'houseNo'", TextView.class);
    target.houseimg = Utils.findRequiredViewAsType(source, R.id.houseimg, "field 'houseimg'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // saying which binding failed.
    view = Utils.findRequiredView(source, R.id.imgListen, "field 'imgListen' and method 'onViewClicked'");
    // castView checks the type, and fails with the field description when the view is not an
    // ImageView.
    target.imgListen = Utils.castView(view, R.id.imgListen, "field 'imgListen'", ImageView.class);
    view7f0907e5 = view;
    // DebouncingOnClickListener suppresses further clicks on any debounced view until its
    // re-enable is posted on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the twelve listeners forwards to the same onViewClicked(View), passing the
        // view that was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVip, "field 'imgVip' and method 'onViewClicked'");
    target.imgVip = Utils.castView(view, R.id.imgVip, "field 'imgVip'", ImageView.class);
    view7f0907f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHouse, tvTypeName, rating and imgVipService are bound without any listener, so taps on
    // them reach no handler from this class.
    target.rlHouse = Utils.findRequiredViewAsType(source, R.id.rlHouse, "field 'rlHouse'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.imgVipService = Utils.findRequiredViewAsType(source, R.id.imgVipService, "field 'imgVipService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlVip, "field 'rlVip' and method 'onViewClicked'");
    target.rlVip = Utils.castView(view, R.id.rlVip, "field 'rlVip'", RelativeLayout.class);
    view7f0910f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup verifies that the view is a CircleImageView; any other view class at this id
    // fails binding.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // Same pattern as above: the untyped view becomes the rlUserinfo field, is stored for unbind
    // and gets the shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    view7f0911bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    // llCar, llPark, llHouse, llRepair, llExpense and llPay each follow a TextView lookup and are
    // the clickable containers in this run of bindings.
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    view7f090b85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parkNumber = Utils.findRequiredViewAsType(source, R.id.parkNumber, "field 'parkNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_park, "field 'llPark' and method 'onViewClicked'");
    target.llPark = Utils.castView(view, R.id.ll_park, "field 'llPark'", LinearLayout.class);
    view7f090bf8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onViewClicked'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    view7f090bc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repairNumber = Utils.findRequiredViewAsType(source, R.id.repairNumber, "field 'repairNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_repair, "field 'llRepair' and method 'onViewClicked'");
    target.llRepair = Utils.castView(view, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    view7f090c1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expenseNumber = Utils.findRequiredViewAsType(source, R.id.expenseNumber, "field 'expenseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expense, "field 'llExpense' and method 'onViewClicked'");
    target.llExpense = Utils.castView(view, R.id.ll_expense, "field 'llExpense'", LinearLayout.class);
    view7f090baf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payNumber = Utils.findRequiredViewAsType(source, R.id.payNumber, "field 'payNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view7f090bfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAssets is bound for access only and gets no listener.
    target.llAssets = Utils.findRequiredViewAsType(source, R.id.ll_assets, "field 'llAssets'", LinearLayout.class);
    // view and view1 use findRequiredView with no cast, so any view class is accepted at those
    // ids.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
    // editLabel and, further down, editMember are TextViews that also act as click targets routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.editLabel, "field 'editLabel' and method 'onViewClicked'");
    target.editLabel = Utils.castView(view, R.id.editLabel, "field 'editLabel'", TextView.class);
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerView fields are only located here; nothing in this class sets an adapter or
    // layout manager on them.
    target.recyclerviewLable = Utils.findRequiredViewAsType(source, R.id.recyclerviewLable, "field 'recyclerviewLable'", RecyclerView.class);
    target.rlLable = Utils.findRequiredViewAsType(source, R.id.rl_lable, "field 'rlLable'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editMember, "field 'editMember' and method 'onViewClicked'");
    target.editMember = Utils.castView(view, R.id.editMember, "field 'editMember'", TextView.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editHint = Utils.findRequiredViewAsType(source, R.id.editHint, "field 'editHint'", TextView.class);
    // This is the last lookup; any missing view above has already aborted the constructor before
    // this point.
    target.recyclerember = Utils.findRequiredViewAsType(source, R.id.recyclerember, "field 'recyclerember'", RecyclerView.class);
  }

  /**
   * target is cleared first, so a second call throws before anything else changes. Then every
   * activity field is nulled, and finally each stored listener is removed.
   */
  @Override
  public void unbind() {
    OwnerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views, so the views are not reached
    // through the activity after unbind.
    target.projectName = null;
    target.houseNo = null;
    target.houseimg = null;
    target.imgListen = null;
    target.imgVip = null;
    target.rlHouse = null;
    target.tvTypeName = null;
    target.rating = null;
    target.imgVipService = null;
    target.rlVip = null;
    target.headImg = null;
    target.name = null;
    target.profession = null;
    target.note = null;
    target.birthday = null;
    target.rlUserinfo = null;
    target.carNumber = null;
    target.llCar = null;
    target.parkNumber = null;
    target.llPark = null;
    target.houseNumber = null;
    target.llHouse = null;
    target.repairNumber = null;
    target.llRepair = null;
    target.expenseNumber = null;
    target.llExpense = null;
    target.payNumber = null;
    target.llPay = null;
    target.llAssets = null;
    target.view = null;
    target.lable = null;
    target.editLabel = null;
    target.recyclerviewLable = null;
    target.rlLable = null;
    target.view1 = null;
    target.member = null;
    target.editMember = null;
    target.editHint = null;
    target.recyclerember = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its view. Clearing both the listener and the stored reference removes that
    // path.
    view7f0907e5.setOnClickListener(null);
    view7f0907e5 = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
    view7f0910f0.setOnClickListener(null);
    view7f0910f0 = null;
    view7f0911bb.setOnClickListener(null);
    view7f0911bb = null;
    view7f090b85.setOnClickListener(null);
    view7f090b85 = null;
    view7f090bf8.setOnClickListener(null);
    view7f090bf8 = null;
    view7f090bc2.setOnClickListener(null);
    view7f090bc2 = null;
    view7f090c1b.setOnClickListener(null);
    view7f090c1b = null;
    view7f090baf.setOnClickListener(null);
    view7f090baf = null;
    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
  }
}
