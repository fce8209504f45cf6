/*
 * Wires ProjectSelectionActivity's title bar, search field, list and loading layout to views from
 * its layout, and releases them on unbind. All lookups happen once, in the constructor, against
 * either a given root view or the window's decor view.
 */
package com.bradedex.housekeeper.ui.activity.fragmentcount;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class ProjectSelectionActivity_ViewBinding implements Unbinder {
  private ProjectSelectionActivity target;

  public ProjectSelectionActivity_ViewBinding(ProjectSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSelectionActivity_ViewBinding(ProjectSelectionActivity target, View source) {
    this.target = target;

    // Each required view must exist under source with a matching type, or binding stops with an
    // exception that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ProjectSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind call throw.
    this.target = null;

    target.titleBar = null;
    target.searchInput = null;
    target.listView = null;
    target.loadLayout = null;
  }
}
