/*
 * Looks up three required views by id in a PersonAllFragment layout, stores them in the fragment's
 * fields, and later clears them. The constructor binds everything at once. unbind may run only
 * once, and afterwards the fragment holds none of these views.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonAllFragment_ViewBinding implements Unbinder {
  private PersonAllFragment target;

  public PersonAllFragment_ViewBinding(PersonAllFragment target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    // The allListView field takes the view whose id is fillListView; the id and the field name
    // differ.
    target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonAllFragment target = this.target;
    // Fails on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.scrollView = null;
    target.allListView = null;
  }
}
