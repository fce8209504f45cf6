/*
 * Connects the activity's view fields to views found by id under a root view, and sends clicks on
 * the search button, confirm bar and cancel icon to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. A missing id raises an exception that names the field.
 * unbind clears the fields and listeners and may run only once.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;

public class ChooseClassifyActivity_ViewBinding implements Unbinder {
  private ChooseClassifyActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvSearchView;

  private View tvFilterView;

  private View ivCancelSearchView;

  public ChooseClassifyActivity_ViewBinding(ChooseClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseClassifyActivity_ViewBinding(final ChooseClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvClassifyTitle = Utils.findRequiredViewAsType(source, R.id.rv_classify_title, "field 'rvClassifyTitle'", RecyclerView.class);
    target.rvClassifyContent = Utils.findRequiredViewAsType(source, R.id.rv_classify_content, "field 'rvClassifyContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_search, "field 'ivCancelSearch' and method 'onViewClicked'");
    target.ivCancelSearch = Utils.castView(view, R.id.iv_cancel_search, "field 'ivCancelSearch'", ImageView.class);
    ivCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentLoading = Utils.findRequiredViewAsType(source, R.id.content_loading, "field 'contentLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ChooseClassifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.tvSearch = null;
    target.rvClassifyTitle = null;
    target.rvClassifyContent = null;
    target.tvFilter = null;
    target.loadingLayout = null;
    target.ivCancelSearch = null;
    target.contentLoading = null;

    // Removing the listeners drops the references from these views back to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivCancelSearchView.setOnClickListener(null);
    ivCancelSearchView = null;
  }
}
