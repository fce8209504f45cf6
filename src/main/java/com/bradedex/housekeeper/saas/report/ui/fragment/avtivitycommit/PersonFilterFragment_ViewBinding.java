/*
 * Does for PersonFilterFragment the same binding as for PersonAllFragment, with the same three
 * ids, types and field names. The constructor fills the fields from the given root view and throws
 * if a required view is missing. unbind nulls them so the fragment stops referencing its views.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonFilterFragment_ViewBinding implements Unbinder {
  private PersonFilterFragment target;

  public PersonFilterFragment_ViewBinding(PersonFilterFragment target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    // As with the other fragment, the fillListView id goes into allListView.
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw instead of silently nulling the fields
    // again.
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
