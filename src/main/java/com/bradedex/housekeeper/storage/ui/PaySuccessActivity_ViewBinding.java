/*
 * Binds PaySuccessActivity's single button inside a root view and sends its clicks to
 * onViewClicked. It keeps the button view so that unbind() can detach the listener and clear the
 * field; a second unbind() throws.
 */
package com.bradedex.housekeeper.storage.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Holds the btn_look view so that unbind() can remove its click listener.
   */
  private View view7f0901ed;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup is required, so a layout without btn_look fails here. The debouncing listener
   * forwards each accepted click to onViewClicked().
   */
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", Button.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLook = null;

    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
