/*
 * Wires the done-records screen's views to PrincipalProjectDoneActivity's fields and sends clicks
 * on the search, all and sort-name views to its single onViewClicked, which switches on the view
 * id. Every lookup is required, so the layout must contain all seven ids before the constructor
 * runs. unbind nulls the fields and detaches the three listeners.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PrincipalProjectDoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which is how a repeated call is detected.
   */
  private PrincipalProjectDoneActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views and remove their
   * listeners.
   */
  private View tvSearchClickView;
  private View tvAllClickView;
  private View tvSortNameClickView;

  public PrincipalProjectDoneActivity_ViewBinding(PrincipalProjectDoneActivity target) {
    // Looks up every id from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PrincipalProjectDoneActivity_ViewBinding(final PrincipalProjectDoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view found is not an AppCompatEditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchClickView = view;
    // Debounced, so a burst of taps triggers one search; all three listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", AppCompatTextView.class);
    tvAllClickView = view;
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
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrincipalProjectDoneActivity target = this.target;
    // Fails fast on a second call instead of working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tvAll = null;
    target.allView = null;
    target.tvSortName = null;
    target.sortView = null;
    target.rv = null;

    // Detaching listeners stops the views from holding the anonymous classes that reference the
    // activity.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvSortNameClickView.setOnClickListener(null);
    tvSortNameClickView = null;
  }
}
