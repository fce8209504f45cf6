/*
 * Connects CommissionerProjectAgentActivity to its layout. The constructor looks up the list and
 * the search box by id and stores them in the activity's fields, then routes debounced clicks on
 * the search button to onViewClicked. unbind reverses all of this.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CommissionerProjectAgentActivity_ViewBinding implements Unbinder {
  private CommissionerProjectAgentActivity target;

  private View searchView;

  public CommissionerProjectAgentActivity_ViewBinding(
      CommissionerProjectAgentActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionerProjectAgentActivity_ViewBinding(
      final CommissionerProjectAgentActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommissionerProjectAgentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;

    // The click listener is removed so the search view no longer keeps the activity reachable.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
