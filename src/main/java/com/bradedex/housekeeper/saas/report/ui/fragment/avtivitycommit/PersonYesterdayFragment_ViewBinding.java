/*
 * Performs the same view binding as the Today fragment, but for PersonYesterdayFragment. It looks
 * up a loading layout, a refresh layout and a RecyclerView, and unbind() sets those same three
 * fields back to null.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonYesterdayFragment_ViewBinding implements Unbinder {
  private PersonYesterdayFragment target;

  public PersonYesterdayFragment_ViewBinding(PersonYesterdayFragment target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonYesterdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() is stopped by the null check
    // above, rather than silently nulling the fragment's views again.
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
