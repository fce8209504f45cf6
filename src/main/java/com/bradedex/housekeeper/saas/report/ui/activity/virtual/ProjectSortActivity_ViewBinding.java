/*
 * Binds the search box, search button, sorted list, side bar and letter overlay of a
 * ProjectSortActivity to its fields by resource id, and nulls them on unbind. The one-argument
 * constructor searches from the activity's decor view. A missing or mistyped view throws during
 * construction. Calling unbind a second time throws, because the target reference is cleared on
 * the first call.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.utils.sortlist.SideBar;

public class ProjectSortActivity_ViewBinding implements Unbinder {
  private ProjectSortActivity target;

  public ProjectSortActivity_ViewBinding(ProjectSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSortActivity_ViewBinding(ProjectSortActivity target, View source) {
    this.target = target;

    // These assignments run when binding happens, so the views are set on the activity before any
    // code that reads them.
    target.ed_search_input = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'ed_search_input'", EditText.class);
    target.tx_search_btn = Utils.findRequiredViewAsType(source, R.id.tx_search_btn, "field 'tx_search_btn'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortlist, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search_input = null;
    target.tx_search_btn = null;
    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
  }
}
