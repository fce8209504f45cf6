/*
 * Connects WaitCheckDetailActivity's five clickable views to its onViewClicked method. The
 * constructor looks up each view under the source view, keeps it in a field, and attaches a
 * DebouncingOnClickListener that forwards the clicked view, so repeated rapid taps are ignored.
 * unbind detaches those listeners and clears the fields, and it may run only once per binding.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WaitCheckDetailActivity_ViewBinding implements Unbinder {
  private WaitCheckDetailActivity target;

  private View view7f0910fa;

  private View view7f091159;

  private View view7f09195d;

  private View view7f09195e;

  private View view7f091abc;

  public WaitCheckDetailActivity_ViewBinding(WaitCheckDetailActivity target) {
    // Uses the window's decor view as the root, so all five ids must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WaitCheckDetailActivity_ViewBinding(final WaitCheckDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The string names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_agreeChoice, "method 'onViewClicked'");
    view7f0910fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notAgreeChoice, "method 'onViewClicked'");
    view7f091159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_planPoint, "method 'onViewClicked'");
    view7f09195d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_planTime, "method 'onViewClicked'");
    view7f09195e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f091abc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the activity; the field is then cleared too.
    view7f0910fa.setOnClickListener(null);
    view7f0910fa = null;
    view7f091159.setOnClickListener(null);
    view7f091159 = null;
    view7f09195d.setOnClickListener(null);
    view7f09195d = null;
    view7f09195e.setOnClickListener(null);
    view7f09195e = null;
    view7f091abc.setOnClickListener(null);
    view7f091abc = null;
  }
}
