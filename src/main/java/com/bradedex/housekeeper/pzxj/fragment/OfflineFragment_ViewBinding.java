/*
 * Connects the fragment's search, status and submit views to onViewClicked and detaches them again
 * in unbind. Each view must exist in the layout, and every click goes through a debouncing
 * listener that passes the clicked view on, so onViewClicked tells the views apart by id.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  private View txSearchView;
  private View llStatusView;
  private View submitView;

  public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_search, "method 'onViewClicked'");
    txSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails with an exception; clearing target marks the binding as used, and each
    // listener is then removed so the views no longer reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txSearchView.setOnClickListener(null);
    txSearchView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
