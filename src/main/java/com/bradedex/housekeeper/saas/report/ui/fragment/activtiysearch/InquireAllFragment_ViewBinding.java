/*
 * Looks up three views under a root view and stores them in an InquireAllFragment's fields when
 * constructed, then nulls those fields in unbind, which is allowed only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquireAllFragment_ViewBinding implements Unbinder {
  private InquireAllFragment target;

  public InquireAllFragment_ViewBinding(InquireAllFragment target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error if the id is
    // absent or has another type.
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    // This field is filled from the fillListView id, not an id matching its name.
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquireAllFragment target = this.target;
    // A second unbind call fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
