/*
 * Connects DevelopmentHomeActivity to its layout. The constructor looks up every annotated view in
 * the source view and assigns it to the activity's field. For the six clickable views it also
 * installs a debouncing listener that forwards to onViewClicked. Those click views are kept here
 * so unbind can detach their listeners. A binding must be created after the layout is set and
 * unbound at most once, after which the activity's view fields are null.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Holds the activity until unbind. A null value marks the binding as cleared.
 */
public class DevelopmentHomeActivity_ViewBinding implements Unbinder {
  private DevelopmentHomeActivity target;

  /**
   * Views that carry a click listener, kept so unbind can remove it. Views without a click
   * listener are not stored here.
   */
  private View tvAllClickView;
  private View tvUnCommitClickView;
  private View tvSortNameClickView;
  private View llAddClickView;
  private View llProjectSettingClickView;
  private View tvSearchClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public DevelopmentHomeActivity_ViewBinding(DevelopmentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevelopmentHomeActivity_ViewBinding(final DevelopmentHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or has the
    // wrong type, so a layout change shows up at bind time.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    // Each clickable view is found once, then cast for the field and reused as the listener
    // target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", AppCompatTextView.class);
    tvAllClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    view = Utils.findRequiredView(source, R.id.tv_un_commit, "field 'tvUnCommit' and method 'onViewClicked'");
    target.tvUnCommit = Utils.castView(view, R.id.tv_un_commit, "field 'tvUnCommit'", AppCompatTextView.class);
    tvUnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.unCommitView = Utils.findRequiredView(source, R.id.un_commit_view, "field 'unCommitView'");
    view = Utils.findRequiredView(source, R.id.tv_sort_name, "field 'tvSortName' and method 'onViewClicked'");
    target.tvSortName = Utils.castView(view, R.id.tv_sort_name, "field 'tvSortName'", AppCompatTextView.class);
    tvSortNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sortView = Utils.findRequiredView(source, R.id.sort_view, "field 'sortView'");
    view = Utils.findRequiredView(source, R.id.ll_project_setting, "field 'llProjectSetting' and method 'onViewClicked'");
    target.llProjectSetting = Utils.castView(view, R.id.ll_project_setting, "field 'llProjectSetting'", LinearLayout.class);
    llProjectSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DevelopmentHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. Activity code that runs after this sees null, which
    // is why selectProjectByPar checks swipeRefreshLayout.
    target.tvCount = null;
    target.tvMoney = null;
    target.tvAll = null;
    target.allView = null;
    target.tvUnCommit = null;
    target.unCommitView = null;
    target.tvSortName = null;
    target.llAdd = null;
    target.sortView = null;
    target.llProjectSetting = null;
    target.llTab = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the views no longer hold references to the activity.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvUnCommitClickView.setOnClickListener(null);
    tvUnCommitClickView = null;
    tvSortNameClickView.setOnClickListener(null);
    tvSortNameClickView = null;
    llAddClickView.setOnClickListener(null);
    llAddClickView = null;
    llProjectSettingClickView.setOnClickListener(null);
    llProjectSettingClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
