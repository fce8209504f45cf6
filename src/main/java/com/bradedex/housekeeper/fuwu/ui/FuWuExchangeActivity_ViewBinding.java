/*
 * Connects FuWuExchangeActivity's annotated fields to views in its layout and routes taps on
 * type_tv to onViewClicked through a debouncing click listener. The constructor finds each
 * required view, casts it to the field's type, and keeps the type_tv view so unbind can remove its
 * listener. unbind clears every field and that listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FuWuExchangeActivity_ViewBinding implements Unbinder {
  private FuWuExchangeActivity target;

  private View view7f091c72;

  @UiThread
  public FuWuExchangeActivity_ViewBinding(FuWuExchangeActivity target) {
    // When no root is given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuWuExchangeActivity_ViewBinding(final FuWuExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    view7f091c72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llApplyTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_time, "field 'llApplyTime'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FuWuExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.llApplyTime = null;
    target.typeLayout = null;
    target.rv = null;
    target.refresh = null;
    target.v = null;

    view7f091c72.setOnClickListener(null);
    view7f091c72 = null;
  }
}
