/*
 * Connects ScanListActivity's annotated fields and its click method to views found in the layout.
 * The constructor fills each field and sets a debounced click listener on tv_start; unbind clears
 * them again. unbind must run only once, because it fails on a second call.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class ScanListActivity_ViewBinding implements Unbinder {
  private ScanListActivity target;

  private View tvStart;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ScanListActivity_ViewBinding(ScanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanListActivity_ViewBinding(final ScanListActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.common_loading_fail_layout = Utils.findRequiredView(source, R.id.common_loading_fail_layout, "field 'common_loading_fail_layout'");
    // The tv_start view is kept so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'click'");
    tvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.titleBar = null;
    target.rl_content = null;
    target.common_loading_fail_layout = null;

    // Removing the listener drops the inner class's reference to the activity.
    tvStart.setOnClickListener(null);
    tvStart = null;
  }
}
