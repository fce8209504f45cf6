/*
 * Binds the views of a ScheduleCountFragment layout to the fragment's fields and sends taps on the
 * month and week buttons to the fragment's onClick, then undoes all of it in unbind. The
 * constructor runs once per inflated view tree, and unbind may follow only once: it nulls target,
 * so a second call throws. The two button views are kept here rather than on the fragment so that
 * unbind can remove their listeners.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScheduleCountFragment_ViewBinding implements Unbinder {
  private ScheduleCountFragment target;

  /**
   * Kept only so unbind can remove the month button's listener, because the fragment holds no
   * field for this view.
   */
  private View monthBtnView;

  private View weekBtnView;

  public ScheduleCountFragment_ViewBinding(final ScheduleCountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class. The quoted text names
    // the field in the exception raised when the view is missing or has another type.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mWeekLoadingLayout = Utils.findRequiredViewAsType(source, R.id.weekLoading, "field 'mWeekLoadingLayout'", LoadingLayout.class);
    target.mWeekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week, "field 'mWeekRecyclerView'", RecyclerView.class);
    target.mMonthView = Utils.findRequiredView(source, R.id.month, "field 'mMonthView'");
    target.mShowTimeView = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'mShowTimeView'", TextView.class);
    target.mMonthWrapView = Utils.findRequiredViewAsType(source, R.id.wrap1, "field 'mMonthWrapView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.monthBtn, "method 'onClick'");
    monthBtnView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread, so a quick burst of taps runs onClick once. Both buttons share onClick, which has to
    // tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekBtn, "method 'onClick'");
    weekBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleCountFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching
    // the fragment a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mWeekLoadingLayout = null;
    target.mWeekRecyclerView = null;
    target.mMonthView = null;
    target.mShowTimeView = null;
    target.mMonthWrapView = null;
    target.scrollView = null;

    monthBtnView.setOnClickListener(null);
    monthBtnView = null;
    weekBtnView.setOnClickListener(null);
    weekBtnView = null;
  }
}
