/*
 * Connects ParentMeterActivity's recycler, refresh layout and search box to their views by id. It
 * also wires the search button to search() and the submit button to submitCheck(). unbind reverses
 * every step, clearing the fields and detaching the listeners so the activity is no longer
 * referenced.
 */
package com.bradedex.housekeeper.energy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParentMeterActivity_ViewBinding implements Unbinder {
  private ParentMeterActivity target;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View viewSubmit;

  /**
   * Kept so unbind can detach the search listener.
   */
  private View viewSearchButton;

  @UiThread
  public ParentMeterActivity_ViewBinding(ParentMeterActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentMeterActivity_ViewBinding(final ParentMeterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is only used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "method 'search'");
    viewSearchButton = view;
    // A debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submitCheck'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitCheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMeterActivity target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.searchEditText = null;

    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
