/*
 * Binds the four views EquipmenUnreturnedActivity uses for its list, refresh container and retry
 * controls, looking each up by id under the given root and failing if one is missing or of another
 * type. The one-argument constructor uses the window's decor view, so the layout must already be
 * set. unbind clears the target first, so a second call throws, then nulls the fields; no
 * listeners are attached here, so there is nothing else to detach.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquipmenUnreturnedActivity_ViewBinding implements Unbinder {
  private EquipmenUnreturnedActivity target;

  public EquipmenUnreturnedActivity_ViewBinding(EquipmenUnreturnedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmenUnreturnedActivity_ViewBinding(EquipmenUnreturnedActivity target, View source) {
    this.target = target;

    target.environment_listivew =
        Utils.findRequiredViewAsType(source, R.id.environment_listivew, "field 'environment_listivew'",
            ListView.class);
    target.smart_layout =
        Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'",
            SmartRefreshLayout.class);
    target.tv_button =
        Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail =
        Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'",
            RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EquipmenUnreturnedActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.environment_listivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;
  }
}
