/*
 * Binds the activity's loading layout, pull-to-refresh scroll view and two recycler views into its
 * fields by layout id, and nulls them on unbind.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * Searches the decor view, so construct this only after the content view has been set.
   */
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if its id is missing from the layout or the view
    // has another type, so a layout change fails here.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_contacts_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_contacts_scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_contacts_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewFrequent = Utils.findRequiredViewAsType(source, R.id.activity_contacts_recycler_view_frequent, "field 'recyclerViewFrequent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // Setting target to null first means a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.recyclerViewFrequent = null;
  }
}
