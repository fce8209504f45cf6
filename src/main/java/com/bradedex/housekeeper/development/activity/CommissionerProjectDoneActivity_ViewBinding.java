/*
 * Connects CommissionerProjectDoneActivity to its layout. The constructor finds the list and the
 * search box by id and assigns them to the activity's fields, then sends debounced clicks on the
 * search button to onViewClicked. unbind clears these fields and the listener again.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CommissionerProjectDoneActivity_ViewBinding implements Unbinder {
  private CommissionerProjectDoneActivity target;

  private View searchView;

  public CommissionerProjectDoneActivity_ViewBinding(
      CommissionerProjectDoneActivity target) {
    // Views are looked up from the window's decor view, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionerProjectDoneActivity_ViewBinding(
      final CommissionerProjectDoneActivity target, View source) {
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
    CommissionerProjectDoneActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;

    // The listener is detached so the search view stops referencing the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
