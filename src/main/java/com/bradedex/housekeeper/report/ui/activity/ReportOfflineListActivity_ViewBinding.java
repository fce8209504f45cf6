/*
 * Finds the offline list screen's recycler view, loading layout and submit button by id and
 * assigns them to the activity's fields, then routes taps on submit to onViewClicked. unbind
 * undoes all of this, including detaching the click listener, and can run only once.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportOfflineListActivity_ViewBinding implements Unbinder {
  private ReportOfflineListActivity target;

  /**
   * Kept so unbind can detach the click listener, because by then the activity's submit field has
   * already been nulled.
   */
  private View submitClickView;

  @UiThread
  public ReportOfflineListActivity_ViewBinding(ReportOfflineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportOfflineListActivity_ViewBinding(final ReportOfflineListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    // The submit view is looked up once and serves both as the typed field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    // The debouncing listener ignores a tap that follows too closely on an earlier one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportOfflineListActivity target = this.target;
    // A second unbind finds the target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadLayout = null;
    target.submit = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
