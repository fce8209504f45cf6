/*
 * Fills the activity's @BindView fields by looking up each id in a source view, and clears them
 * again in unbind. Each lookup requires a view with that id and type to exist. The one-argument
 * constructor searches the window's decor view, so it can only work after the activity's content
 * view is set.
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

public class EquipmentReturnedActivity_ViewBinding implements Unbinder {
  private EquipmentReturnedActivity target;

  public EquipmentReturnedActivity_ViewBinding(EquipmentReturnedActivity target) {
    // Delegates with the decor view as the root that all view lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentReturnedActivity_ViewBinding(EquipmentReturnedActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong
    // class, and the quoted field name appears in that error.
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.environment_listivew = Utils.findRequiredViewAsType(source, R.id.environment_listivew, "field 'environment_listivew'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentReturnedActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.txProjectSwitch = null;
    target.relative = null;
    target.environment_listivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;
  }
}
