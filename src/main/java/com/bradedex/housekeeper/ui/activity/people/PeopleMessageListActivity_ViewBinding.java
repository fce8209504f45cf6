/*
 * Binds the list screen's recycler view and refresh layout to the activity's fields, using the
 * window decor view unless another source view is given. unbind clears both fields and throws if
 * called a second time.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeopleMessageListActivity_ViewBinding implements Unbinder {
  private PeopleMessageListActivity target;

  @UiThread
  public PeopleMessageListActivity_ViewBinding(PeopleMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleMessageListActivity_ViewBinding(PeopleMessageListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or has a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleMessageListActivity target = this.target;
    // target being null means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
