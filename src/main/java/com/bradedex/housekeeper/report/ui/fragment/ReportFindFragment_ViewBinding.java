/*
 * Binds the views of ReportFindFragment's layout into its fields and sends clicks on six of them
 * to the fragment's single onClicked method, then undoes all of it on unbind. The constructor
 * looks up each view in source by resource id, casts it to the field's type and stores it in the
 * target. For each clickable view it also keeps a private reference so that its listener can be
 * removed later. A missing view or a view of the wrong type makes the constructor fail at once.
 * unbind may run only once after construction; a second call throws because target has already
 * been cleared.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportFindFragment_ViewBinding implements Unbinder {
  private ReportFindFragment target;

  /**
   * Each private View field holds a clickable view only so that unbind can detach its listener;
   * the target's own field for that view is nulled separately.
   */
  private View view7f09138f;

  private View view7f0904c4;

  private View view7f090307;

  private View view7f0913ce;

  private View view7f0918a0;

  private View view7f091a0f;

  public ReportFindFragment_ViewBinding(final ReportFindFragment target, View source) {
    this.target = target;

    // recyclerView, loadLayout, edSearchInput and scrollView get no listener, so they have no
    // matching private View field here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view7f09138f = view;
    // All six listeners pass the clicked view itself to onClicked, so the fragment must tell the
    // clicks apart by view id; the debouncing base class drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f0913ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view7f0918a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_related, "field 'tvRelated' and method 'onClicked'");
    target.tvRelated = Utils.castView(view, R.id.tv_related, "field 'tvRelated'", TextView.class);
    view7f091a0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFindFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.startTime = null;
    target.endTime = null;
    target.closeTv = null;
    target.sureTv = null;
    target.loadLayout = null;
    target.edSearchInput = null;
    target.scrollView = null;
    target.tvMine = null;
    target.tvRelated = null;

    // The anonymous listeners capture target, so they are removed from the views; otherwise the
    // views would keep the fragment reachable after unbind.
    view7f09138f.setOnClickListener(null);
    view7f09138f = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f0913ce.setOnClickListener(null);
    view7f0913ce = null;
    view7f0918a0.setOnClickListener(null);
    view7f0918a0 = null;
    view7f091a0f.setOnClickListener(null);
    view7f091a0f = null;
  }
}
