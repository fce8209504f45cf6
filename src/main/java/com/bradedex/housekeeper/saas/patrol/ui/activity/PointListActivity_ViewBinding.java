/*
 * Looks up the activity's list view and stores it in pointList when constructed, then clears that
 * field on unbind, after which this binding cannot be reused.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PointListActivity_ViewBinding implements Unbinder {
  private PointListActivity target;

  public PointListActivity_ViewBinding(PointListActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public PointListActivity_ViewBinding(PointListActivity target, View source) {
    this.target = target;

    target.pointList = Utils.findRequiredViewAsType(source, R.id.point_list, "field 'pointList'", ListView.class);
  }

  @Override
  public void unbind() {
    PointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointList = null;
  }
}
