/*
 * Binds StorageOrderActivity's fields by view id and routes clicks on the back and filter views to
 * its onViewClicked. It keeps those two views so that unbind can detach their listeners.
 */
package com.bradedex.housekeeper.storage.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.storage.widget.StorageListTabView;

public class StorageOrderActivity_ViewBinding implements Unbinder {
  private StorageOrderActivity target;

  private View tvBackView;

  private View tvFilterView;

  public StorageOrderActivity_ViewBinding(StorageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners below can call onViewClicked on it.
   */
  public StorageOrderActivity_ViewBinding(final StorageOrderActivity target, View source) {
    this.target = target;

    View view;
    target.storageListTabView = Utils.findRequiredViewAsType(source, R.id.storageListTabView, "field 'storageListTabView'", StorageListTabView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // The lookup throws if the layout has no view with this id; the message names the field and
    // the click method that need it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one quick double
    // tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    target.llTile = Utils.findRequiredViewAsType(source, R.id.ll_tile, "field 'llTile'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    StorageOrderActivity target = this.target;
    // Calling unbind a second time throws here, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storageListTabView = null;
    target.viewPage = null;
    target.tvBack = null;
    target.tvFilter = null;
    target.viewRed = null;
    target.llTile = null;
    target.line = null;

    // The listeners are detached so the back and filter views no longer hold a reference to the
    // activity through them.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
