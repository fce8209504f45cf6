/*
 * Binds six views from the history screen's layout to the activity's fields and releases them on
 * unbind. The constructor looks up each view by id in a source view and casts it. The one-argument
 * form uses the window's decor view as the source, so it can only find views after the activity's
 * content view has been set. unbind may run only once.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeopleMessageHistoryActivity_ViewBinding implements Unbinder {
  private PeopleMessageHistoryActivity target;

  @UiThread
  public PeopleMessageHistoryActivity_ViewBinding(PeopleMessageHistoryActivity target) {
    // Passing the decor view searches the whole window, so every id must exist somewhere in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleMessageHistoryActivity_ViewBinding(PeopleMessageHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleMessageHistoryActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to view objects after the bindings
    // are released.
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvHouseName = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
