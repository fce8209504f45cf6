/*
 * Connects AddCommentCheckActivity's annotated fields to views found under a source view and
 * routes clicks on four of them to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source. Each clickable view is kept in a field so unbind can remove
 * its listener later. unbind clears the activity's fields and the kept views, and may run only
 * once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AddCommentCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as already unbound.
   */
  private AddCommentCheckActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can detach their listeners.
   */
  private View view7f091627;

  private View view7f09181a;

  private View view7f0916b0;

  private View view7f0911f3;

  public AddCommentCheckActivity_ViewBinding(AddCommentCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCommentCheckActivity_ViewBinding(final AddCommentCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the layout lacks the view, so a
    // layout missing any bound id fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.tv_abarbeitung_time, "field 'tvAbarbeitungTime' and method 'onViewClicked'");
    target.tvAbarbeitungTime = Utils.castView(view, R.id.tv_abarbeitung_time, "field 'tvAbarbeitungTime'", TextView.class);
    view7f091627 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_check, "field 'tvIsCheck' and method 'onViewClicked'");
    target.tvIsCheck = Utils.castView(view, R.id.tv_is_check, "field 'tvIsCheck'", TextView.class);
    view7f09181a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cause, "field 'tvCause' and method 'onViewClicked'");
    target.tvCause = Utils.castView(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
    view7f0916b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight10 = Utils.findRequiredViewAsType(source, R.id.iv_right_10, "field 'ivRight10'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_file_update, "field 'rlytFileUpdate' and method 'onViewClicked'");
    target.rlytFileUpdate = Utils.castView(view, R.id.rlyt_file_update, "field 'rlytFileUpdate'", RelativeLayout.class);
    view7f0911f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommentCheckActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAbarbeitungTime = null;
    target.tvFileName = null;
    target.tvIsCheck = null;
    target.llytRoot = null;
    target.tvCause = null;
    target.ivRight10 = null;
    target.rlytFileUpdate = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view7f091627.setOnClickListener(null);
    view7f091627 = null;
    view7f09181a.setOnClickListener(null);
    view7f09181a = null;
    view7f0916b0.setOnClickListener(null);
    view7f0916b0 = null;
    view7f0911f3.setOnClickListener(null);
    view7f0911f3 = null;
  }
}
