/*
 * Binds ReportZipChoseActivity's list, confirm button and loading layout from a root view, and
 * routes the confirm button's clicks to onViewClicked. unbind undoes all of this.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportZipChoseActivity_ViewBinding implements Unbinder {
  private ReportZipChoseActivity target;

  /**
   * Holds the confirm button so that unbind can detach its click listener after the activity's
   * field has been cleared.
   */
  private View view7f0913cf;

  public ReportZipChoseActivity_ViewBinding(ReportZipChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportZipChoseActivity_ViewBinding(final ReportZipChoseActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_update, "field 'sureUpdate' and method 'onViewClicked'");
    target.sureUpdate = Utils.castView(view, R.id.sure_update, "field 'sureUpdate'", TextView.class);
    view7f0913cf = view;
    // The debouncing listener forwards the clicked view to onViewClicked, which checks the id
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReportZipChoseActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sureUpdate = null;
    target.loadLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0913cf.setOnClickListener(null);
    view7f0913cf = null;
  }
}
