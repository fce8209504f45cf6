/*
 * Looks up three views in the fragment's layout and stores them in PersonTodayFragment's fields as
 * soon as the binding is built. unbind() later sets those fields back to null. unbind() may run
 * only once per binding; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonTodayFragment_ViewBinding implements Unbinder {
  private PersonTodayFragment target;

  public PersonTodayFragment_ViewBinding(PersonTodayFragment target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    // The field allListView is filled from the id fillListView, so the layout must contain that
    // id; a required lookup that cannot find the view fails at once instead of leaving the field
    // null.
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
