/*
 * Binds PhoneOutActivity's four view fields by id and routes clicks on the hang-up label and the
 * speaker icon to onViewClicked; unbind reverses this. The speaker icon is looked up only for its
 * click and is stored just so that unbind can remove the listener. The one-argument constructor
 * searches the window decor view, so the content view must already be set.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PhoneOutActivity_ViewBinding implements Unbinder {
  private PhoneOutActivity target;

  private View view7f0917ff;

  private View view7f090a11;

  public PhoneOutActivity_ViewBinding(PhoneOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneOutActivity_ViewBinding(final PhoneOutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_idlePhone, "field 'tvIdlePhone' and method 'onViewClicked'");
    target.tvIdlePhone = Utils.castView(view, R.id.tv_idlePhone, "field 'tvIdlePhone'", TextView.class);
    view7f0917ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVioce = Utils.findRequiredViewAsType(source, R.id.tv_vioce, "field 'tvVioce'", TextView.class);
    // The lookup description names only the method, so a missing iv_vioce fails with a message
    // that mentions onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_vioce, "method 'onViewClicked'");
    view7f090a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneOutActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPhoneNumber = null;
    target.tvIdlePhone = null;
    target.tvVioce = null;

    // Clearing the listeners stops these views from keeping a reference to the activity.
    view7f0917ff.setOnClickListener(null);
    view7f0917ff = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
  }
}
