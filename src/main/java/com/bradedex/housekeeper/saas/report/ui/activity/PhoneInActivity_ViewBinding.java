/*
 * Binds PhoneInActivity's view fields and click handlers by id from a root view, and unbind undoes
 * it. The one-argument constructor searches the window decor view, so it must run after
 * setContentView, as onCreate does. The three clickable views are kept in fields only so that
 * unbind can detach their listeners. Each listener forwards to onViewClicked, where the view id
 * chooses the case. If a required view is missing, the lookup throws with the quoted field
 * description.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PhoneInActivity_ViewBinding implements Unbinder {
  private PhoneInActivity target;

  /**
   * This field holds a clicked view only so that unbind can clear its listener.
   */
  private View view7f0917ff;

  private View view7f09184a;

  private View view7f090a11;

  public PhoneInActivity_ViewBinding(PhoneInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneInActivity_ViewBinding(final PhoneInActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_idlePhone, "field 'tvIdlePhone' and method 'onViewClicked'");
    target.tvIdlePhone = Utils.castView(view, R.id.tv_idlePhone, "field 'tvIdlePhone'", TextView.class);
    view7f0917ff = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lazyPhone, "field 'tvLazyPhone' and method 'onViewClicked'");
    target.tvLazyPhone = Utils.castView(view, R.id.tv_lazyPhone, "field 'tvLazyPhone'", TextView.class);
    view7f09184a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVioce = Utils.findRequiredViewAsType(source, R.id.tv_vioce, "field 'tvVioce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vioce, "field 'ivVioce' and method 'onViewClicked'");
    target.ivVioce = Utils.castView(view, R.id.iv_vioce, "field 'ivVioce'", ImageView.class);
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
    PhoneInActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPhoneNumber = null;
    target.tvIdlePhone = null;
    target.tvLazyPhone = null;
    target.tvVioce = null;
    target.ivVioce = null;

    // Clearing the listeners stops these views from keeping a reference to the activity.
    view7f0917ff.setOnClickListener(null);
    view7f0917ff = null;
    view7f09184a.setOnClickListener(null);
    view7f09184a = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
  }
}
