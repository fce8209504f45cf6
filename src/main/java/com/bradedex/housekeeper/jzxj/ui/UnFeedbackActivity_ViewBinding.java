/*
 * Links UnFeedbackActivity's view fields to views found under a root view and routes submit taps
 * to its onClick; unbind undoes both.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class UnFeedbackActivity_ViewBinding implements Unbinder {
  private UnFeedbackActivity target;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view2131303100;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public UnFeedbackActivity_ViewBinding(UnFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnFeedbackActivity_ViewBinding(final UnFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131303100 = view;
    // A debouncing listener filters rapid repeated taps before they reach onClick and start
    // another upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  /**
   * Works only once: a second call throws. It nulls the view fields and removes the submit
   * listener so the activity no longer holds those views.
   */
  @Override
  public void unbind() {
    UnFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.loadingLayout = null;

    view2131303100.setOnClickListener(null);
    view2131303100 = null;
  }
}
