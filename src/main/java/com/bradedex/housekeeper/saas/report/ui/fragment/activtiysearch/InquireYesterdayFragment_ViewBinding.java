/*
 * Binds three views of an InquireYesterdayFragment from its inflated layout into the fragment's
 * fields when constructed, and clears those fields and the held fragment on unbind.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquireYesterdayFragment_ViewBinding implements Unbinder {
  private InquireYesterdayFragment target;

  public InquireYesterdayFragment_ViewBinding(InquireYesterdayFragment target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    // The layout id fillListView fills the field allListView, so a rename on either side must keep
    // the two matched.
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquireYesterdayFragment target = this.target;
    // A second unbind call fails here, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
