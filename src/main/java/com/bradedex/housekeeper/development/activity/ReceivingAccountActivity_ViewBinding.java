/*
 * Connects ReceivingAccountActivity's rv and tvConfirm fields to views in its layout and sends
 * clicks on tv_confirm to onViewClicked through a debouncing listener; unbind undoes both and may
 * run only once.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReceivingAccountActivity_ViewBinding implements Unbinder {
  private ReceivingAccountActivity target;

  private View tvConfirmView;

  public ReceivingAccountActivity_ViewBinding(ReceivingAccountActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAccountActivity_ViewBinding(final ReceivingAccountActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Throws, naming the field and the method, when the layout lacks tv_confirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingAccountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
