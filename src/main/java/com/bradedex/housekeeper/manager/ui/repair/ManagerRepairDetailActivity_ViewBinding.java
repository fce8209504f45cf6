/*
 * Butter Knife view binding for the detail screen. The constructor looks up the four required
 * views in a source view and stores them in the activity's bound fields, and unbind clears those
 * fields. The one-argument constructor uses the window's decor view as that source.
 */
package com.bradedex.housekeeper.manager.ui.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManagerRepairDetailActivity_ViewBinding implements Unbinder {
  private ManagerRepairDetailActivity target;

  public ManagerRepairDetailActivity_ViewBinding(ManagerRepairDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerRepairDetailActivity_ViewBinding(ManagerRepairDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerRepairDetailActivity target = this.target;
    // Binding can be cleared only once; because target is set to null here, a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lable = null;
    target.content = null;
    target.status = null;
    target.recycler = null;
  }
}
