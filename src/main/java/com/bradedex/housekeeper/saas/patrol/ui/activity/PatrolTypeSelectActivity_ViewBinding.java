/*
 * Attaches PatrolTypeSelectActivity.onViewClicked to the device and NFC option views under the
 * given root, using debounced click listeners. The views are held here only so unbind can detach
 * the listeners. The activity gets no view fields, so unbind does nothing to it beyond dropping
 * the reference.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolTypeSelectActivity_ViewBinding implements Unbinder {
  private PatrolTypeSelectActivity target;

  private View llSelectMachineView;

  private View llSelectNFCView;

  public PatrolTypeSelectActivity_ViewBinding(PatrolTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolTypeSelectActivity_ViewBinding(final PatrolTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_selectMachine, "method 'onViewClicked'");
    llSelectMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectNFC, "method 'onViewClicked'");
    llSelectNFCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so the listener removal below runs at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llSelectMachineView.setOnClickListener(null);
    llSelectMachineView = null;
    llSelectNFCView.setOnClickListener(null);
    llSelectNFCView = null;
  }
}
