/*
 * Binds the views of a FuWuReviewActivity from a root view and sends clicks on the apply-time row
 * to the activity's onViewClicked. The constructor looks up each required view by id and assigns
 * it to the matching activity field. It also keeps the clickable row in its own field so that
 * unbind can detach the listener later. unbind may run only once: it nulls the target first, so a
 * second call throws, and then it clears every bound field and the row's listener.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FuWuReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private FuWuReviewActivity target;

  /**
   * Held only so that unbind can remove the click listener that was set on this row.
   */
  private View llApplyTimeView;

  public FuWuReviewActivity_ViewBinding(FuWuReviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FuWuReviewActivity_ViewBinding(final FuWuReviewActivity target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_apply_time, "field 'llApplyTime' and method 'onViewClicked'");
    target.llApplyTime = Utils.castView(view, R.id.ll_apply_time, "field 'llApplyTime'", LinearLayout.class);
    llApplyTimeView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FuWuReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.llApplyTime = null;
    target.typeLayout = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.llContain = null;
    target.fl = null;

    llApplyTimeView.setOnClickListener(null);
    llApplyTimeView = null;
  }
}
