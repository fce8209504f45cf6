/*
 * Connects ManagerFeeActivity's view fields to the views with matching ids under a source view,
 * and routes clicks on the seven tappable views to its onViewClicked. The constructor does every
 * lookup at once, so the layout must already be in place when it runs. unbind later clears those
 * fields and listeners, and may be called only once per binding.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManagerFeeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ManagerFeeActivity target;

  /**
   * Each clickable view is kept here as well, so unbind can still remove its listener after the
   * activity's fields have been cleared.
   */
  private View viewWithdraw;

  private View viewIncomeDetail;

  private View viewAllOrder;

  private View viewToday;

  private View viewYesterday;

  private View viewSevenDays;

  private View viewThirtyDays;

  public ManagerFeeActivity_ViewBinding(ManagerFeeActivity target) {
    // With no explicit source, the window's whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerFeeActivity_ViewBinding(final ManagerFeeActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field in the error thrown when the id is missing or the view has
    // another type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
    // Views that are both a field and a click target are looked up once, then cast, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", AppCompatTextView.class);
    viewWithdraw = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap starts only one screen or tab change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "field 'llIncomeDetail' and method 'onViewClicked'");
    target.llIncomeDetail = Utils.castView(view, R.id.ll_income_detail, "field 'llIncomeDetail'", LinearLayout.class);
    viewIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOnShareFee = Utils.findRequiredViewAsType(source, R.id.tv_onShareFee, "field 'tvOnShareFee'", AppCompatTextView.class);
    target.tvThisShareFee = Utils.findRequiredViewAsType(source, R.id.tv_thisShareFee, "field 'tvThisShareFee'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'");
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", AppCompatTextView.class);
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", AppCompatTextView.class);
    viewYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sevenDays, "field 'tvSevenDays' and method 'onViewClicked'");
    target.tvSevenDays = Utils.castView(view, R.id.tv_sevenDays, "field 'tvSevenDays'", AppCompatTextView.class);
    viewSevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirtyDays, "field 'tvThirtyDays' and method 'onViewClicked'");
    target.tvThirtyDays = Utils.castView(view, R.id.tv_thirtyDays, "field 'tvThirtyDays'", AppCompatTextView.class);
    viewThirtyDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only display values and get no listener.
    target.tvPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_paymentNum, "field 'tvPaymentNum'", AppCompatTextView.class);
    target.tvPubShareFee = Utils.findRequiredViewAsType(source, R.id.tv_pubShareFee, "field 'tvPubShareFee'", AppCompatTextView.class);
    target.tvPubSharePreFee = Utils.findRequiredViewAsType(source, R.id.tv_pubSharePreFee, "field 'tvPubSharePreFee'", AppCompatTextView.class);
    target.tvSumIncome = Utils.findRequiredViewAsType(source, R.id.tv_sum_income, "field 'tvSumIncome'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ManagerFeeActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvBalance = null;
    target.tvWithdraw = null;
    target.llIncomeDetail = null;
    target.tvOnShareFee = null;
    target.tvThisShareFee = null;
    target.llAllOrder = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvSevenDays = null;
    target.tvThirtyDays = null;
    target.tvPaymentNum = null;
    target.tvPubShareFee = null;
    target.tvPubSharePreFee = null;
    target.tvSumIncome = null;

    // The listeners hold a reference to target, so removing them stops the views from keeping the
    // activity reachable.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewIncomeDetail.setOnClickListener(null);
    viewIncomeDetail = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewSevenDays.setOnClickListener(null);
    viewSevenDays = null;
    viewThirtyDays.setOnClickListener(null);
    viewThirtyDays = null;
  }
}
