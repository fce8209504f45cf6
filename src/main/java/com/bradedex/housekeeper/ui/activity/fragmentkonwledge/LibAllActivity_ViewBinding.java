/*
 * Binds five views of the activity into its fields by layout id: a loading layout, a
 * pull-to-refresh scroll view, the search box, the navigation bar and a grid. It clears them again
 * on unbind.
 */
package com.bradedex.housekeeper.ui.activity.fragmentkonwledge;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.CustomGridView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.widget.NavigationView;

public class LibAllActivity_ViewBinding implements Unbinder {
  private LibAllActivity target;

  /**
   * Binds against the decor view, so it only works after the activity's content view is in place.
   */
  public LibAllActivity_ViewBinding(LibAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibAllActivity_ViewBinding(LibAllActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", PullToRefreshScrollView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    target.rvLibAll = Utils.findRequiredViewAsType(source, R.id.rv_liball, "field 'rvLibAll'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    LibAllActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.scrollview = null;
    target.searchInput = null;
    target.title = null;
    target.rvLibAll = null;
  }
}
