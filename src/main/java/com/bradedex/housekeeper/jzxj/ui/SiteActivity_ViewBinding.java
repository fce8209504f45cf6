/*
 * Binds SiteActivity's list, loading layout and next button by id, and sends taps on the button to
 * SiteActivity.onClick. The button view is also kept in viewTvNext so that unbind can detach its
 * click listener.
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

public class SiteActivity_ViewBinding implements Unbinder {
  private SiteActivity target;

  private View viewTvNext;

  public SiteActivity_ViewBinding(SiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteActivity_ViewBinding(final SiteActivity target, View source) {
    this.target = target;

    // One local view serves both the field and the click listener, so tv_next is looked up only
    // once.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The message names both the field and the method, so a missing tv_next reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on next does not
    // build and send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the activity instance that was bound, captured as the final target parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SiteActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.tvNext = null;

    // Removing the listener drops the button's reference to the activity, through the anonymous
    // class that captured target.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
