/*
 * Binds LawsuitHistoryDetailActivity's house, owner, arrears, node, state and time texts.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LawsuitHistoryDetailActivity_ViewBinding implements Unbinder {
  private LawsuitHistoryDetailActivity target;

  public LawsuitHistoryDetailActivity_ViewBinding(LawsuitHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawsuitHistoryDetailActivity_ViewBinding(final LawsuitHistoryDetailActivity target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.node = Utils.findRequiredViewAsType(source, R.id.node, "field 'node'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    LawsuitHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.location = null;
    target.name = null;
    target.money = null;
    target.node = null;
    target.state = null;
    target.time = null;
  }
}
