/*
 * Binds the out_task_details_layout view to the activity's outTaskDetailsLayout field and clears
 * that field again on unbind. The one-argument constructor searches from the window's decor view,
 * so it needs the content view to be set first.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.CustomListView;

public class OutTaskDetailsActivity_ViewBinding implements Unbinder {
  private OutTaskDetailsActivity target;

  public OutTaskDetailsActivity_ViewBinding(OutTaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutTaskDetailsActivity_ViewBinding(OutTaskDetailsActivity target, View source) {
    this.target = target;

    target.outTaskDetailsLayout = Utils.findRequiredViewAsType(source, R.id.out_task_details_layout, "field 'outTaskDetailsLayout'", CustomListView.class);
  }

  @Override
  public void unbind() {
    OutTaskDetailsActivity target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outTaskDetailsLayout = null;
  }
}
