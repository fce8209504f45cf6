/*
 * Binds the four text views of VipMessageDetailActivity by id from its window and clears them
 * again on unbind. Each lookup throws if its id is missing or the view is not a TextView. unbind
 * may run only once; a second call throws IllegalStateException because target is already null.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipMessageDetailActivity_ViewBinding implements Unbinder {
  private VipMessageDetailActivity target;

  public VipMessageDetailActivity_ViewBinding(VipMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipMessageDetailActivity_ViewBinding(VipMessageDetailActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    VipMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tvStatus = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvNote = null;
  }
}
