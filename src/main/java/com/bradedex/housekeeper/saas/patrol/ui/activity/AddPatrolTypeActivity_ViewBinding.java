/*
 * Binds AddPatrolTypeActivity's two text views and two clickable rows in the ButterKnife style,
 * routing clicks on both rows to onViewClicked through debouncing listeners. Views are looked up
 * once in the constructor, and unbind clears the target's fields and the click listeners.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddPatrolTypeActivity_ViewBinding implements Unbinder {
  private AddPatrolTypeActivity target;

  private View llSelectMachineView;
  private View llSelectNFCView;

  public AddPatrolTypeActivity_ViewBinding(AddPatrolTypeActivity target) {
    // Searches the activity's whole decor view, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddPatrolTypeActivity_ViewBinding(final AddPatrolTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectMachine, "method 'onViewClicked'");
    llSelectMachineView = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a quick double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectNFC, "method 'onViewClicked'");
    llSelectNFCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddPatrolTypeActivity target = this.target;
    // A second unbind throws because the first one set target to null; the row views are kept in
    // fields only so their listeners can be removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNotice = null;

    llSelectMachineView.setOnClickListener(null);
    llSelectMachineView = null;
    llSelectNFCView.setOnClickListener(null);
    llSelectNFCView = null;
  }
}
