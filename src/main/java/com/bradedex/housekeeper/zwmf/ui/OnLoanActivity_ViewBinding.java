/*
 * Connects an OnLoanActivity to its layout. The constructor looks up ten required views by id and
 * stores them in the activity's fields. Four of those views also get debounced click listeners,
 * and all four forward to the activity's single onClick method. Those four views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind may run only once
 * after construction, and a second call throws.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OnLoanActivity_ViewBinding implements Unbinder {
  private OnLoanActivity target;

  /**
   * The four view fields hold the clickable views only, because unbind needs them to remove
   * listeners after the activity's own fields have been nulled.
   */
  private View view7f100291;

  private View view7f100030;

  private View view7f100296;

  private View view7f1002e1;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * ButterKnife's required lookups throw when an id is not found.
   */
  public OnLoanActivity_ViewBinding(OnLoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnLoanActivity_ViewBinding(final OnLoanActivity target, View source) {
    this.target = target;

    View view;
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
    target.tvApplyTel = Utils.findRequiredViewAsType(source, R.id.tv_apply_tel, "field 'tvApplyTel'", TextView.class);
    target.tvBorrowUser = Utils.findRequiredViewAsType(source, R.id.tv_borrow_user, "field 'tvBorrowUser'", TextView.class);
    target.tvBorrowTel = Utils.findRequiredViewAsType(source, R.id.tv_borrow_tel, "field 'tvBorrowTel'", TextView.class);
    target.tvReceivingProjectName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_project_name, "field 'tvReceivingProjectName'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    // A clickable view is looked up once as a plain View, cast into the typed activity field, and
    // saved here, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f100291 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced click has
    // been re-enabled, so rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_borrow, "field 'llBorrow' and method 'onClick'");
    target.llBorrow = Utils.castView(view, R.id.ll_borrow, "field 'llBorrow'", LinearLayout.class);
    view7f100030 = view;
    // All four listeners pass the clicked view straight through, so the activity's one onClick
    // receives every click and gets the source view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onClick'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    view7f100296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_date, "field 'llReturnDate' and method 'onClick'");
    target.llReturnDate = Utils.castView(view, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
    view7f1002e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any clearing, so a repeated
    // unbind hits the guard and throws instead of running twice.
    OnLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyUser = null;
    target.tvApplyTel = null;
    target.tvBorrowUser = null;
    target.tvBorrowTel = null;
    target.tvReceivingProjectName = null;
    target.tvReturnDate = null;
    target.tvSubmit = null;
    target.llBorrow = null;
    target.llProject = null;
    target.llReturnDate = null;

    // Listeners are removed through the saved view fields, because the matching activity fields
    // were nulled just above; afterwards the views no longer reference this binding's callbacks.
    view7f100291.setOnClickListener(null);
    view7f100291 = null;
    view7f100030.setOnClickListener(null);
    view7f100030 = null;
    view7f100296.setOnClickListener(null);
    view7f100296 = null;
    view7f1002e1.setOnClickListener(null);
    view7f1002e1 = null;
  }
}
