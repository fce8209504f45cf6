/*
 * Generated view binding for PeopleListActivity. It looks up the required views, assigns them to
 * the activity's fields and sends iv_add clicks to target.onClick through a debouncing listener.
 * unbind reverses this.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeopleListActivity_ViewBinding implements Unbinder {
  private PeopleListActivity target;

  /**
   * Holds the iv_add view so unbind can detach its click listener.
   */
  private View view7f090963;

  public PeopleListActivity_ViewBinding(PeopleListActivity target) {
    // Uses the window's decor view as the root that every view lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleListActivity_ViewBinding(final PeopleListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view7f090963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleListActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    view7f090963.setOnClickListener(null);
    view7f090963 = null;
  }
}
