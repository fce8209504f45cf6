/*
 * Binds SuccessActivity's content text and copy button by id, and routes taps on the copy button
 * to SuccessActivity.onClick. The button is kept in viewTvCopy so unbind can remove its listener.
 * The one-argument constructor searches the window's decor view.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View viewTvCopy;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A single lookup feeds both the tvCopy field and the click listener, and it throws if tv_copy
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap copies and toasts only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // Unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCopy = null;

    // Detaching the listener drops the button's reference to the bound activity.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
