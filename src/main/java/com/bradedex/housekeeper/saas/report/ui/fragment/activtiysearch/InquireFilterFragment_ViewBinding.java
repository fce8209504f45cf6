/*
 * Finds three required views in the fragment's layout and stores them in its fields, then sets
 * those fields to null on unbind; unbind works only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquireFilterFragment_ViewBinding implements Unbinder {
  private InquireFilterFragment target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
   * the message.
   */
  public InquireFilterFragment_ViewBinding(InquireFilterFragment target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquireFilterFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
