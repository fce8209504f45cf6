/*
 * Links CheckAttrituesHolder's tvAttribute field to the tv_attribute view in the item, and nulls
 * it on unbind. The lookup throws if that view is missing or is not a TextView. A second unbind
 * throws IllegalStateException, because target is cleared first.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NewCheckAttrAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
  private NewCheckAttrAdapter.CheckAttrituesHolder target;

  public NewCheckAttrAdapter$CheckAttrituesHolder_ViewBinding(
      NewCheckAttrAdapter.CheckAttrituesHolder target, View source) {
    this.target = target;

    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCheckAttrAdapter.CheckAttrituesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttribute = null;
  }
}
