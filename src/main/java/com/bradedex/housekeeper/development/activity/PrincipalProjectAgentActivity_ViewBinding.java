/*
 * Wires the agent project screen's views to the fields of PrincipalProjectAgentActivity and sends
 * clicks on the all, sort-name and search views to its single onViewClicked. Every lookup is
 * required, so the activity's layout must already be set when the constructor runs. unbind
 * reverses this: it nulls the fields and detaches the three listeners.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PrincipalProjectAgentActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. It is cleared on the first unbind, which is how
   * a second call is detected.
   */
  private PrincipalProjectAgentActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can remove their
   * listeners. tv_search has no field on the activity, only this reference.
   */
  private View tvAllClickView;
  private View tvSortNameClickView;
  private View tvSearchClickView;

  public PrincipalProjectAgentActivity_ViewBinding(PrincipalProjectAgentActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PrincipalProjectAgentActivity_ViewBinding(final PrincipalProjectAgentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", AppCompatTextView.class);
    tvAllClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    // All three views share this handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    view = Utils.findRequiredView(source, R.id.tv_sort_name, "field 'tvSortName' and method 'onViewClicked'");
    target.tvSortName = Utils.castView(view, R.id.tv_sort_name, "field 'tvSortName'", AppCompatTextView.class);
    tvSortNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortView = Utils.findRequiredView(source, R.id.sort_view, "field 'sortView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrincipalProjectAgentActivity target = this.target;
    // A second unbind fails fast here instead of calling methods on references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.allView = null;
    target.tvSortName = null;
    target.sortView = null;
    target.etSearch = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back at the activity.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvSortNameClickView.setOnClickListener(null);
    tvSortNameClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
