/*
 * Butter Knife binding for NewsFragment: the constructor looks up the loading layout,
 * pull-to-refresh scroll view and list view in the inflated source view and assigns them to the
 * fragment's fields, and unbind() releases them.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activitynews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so layout and field types must agree.
    target.newsLoadLayout = Utils.findRequiredViewAsType(source, R.id.news_load_layout, "field 'newsLoadLayout'", LoadingLayout.class);
    target.newsFragment = Utils.findRequiredViewAsType(source, R.id.news_fragment, "field 'newsFragment'", PullToRefreshScrollView.class);
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.news_list_view, "field 'newsListView'", FillListView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Unbinding is one-shot; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsLoadLayout = null;
    target.newsFragment = null;
    target.newsListView = null;
  }
}
