/*
 * Binds VipManagerActivity's audit entry; both entries go to onClick.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipManagerActivity_ViewBinding implements Unbinder {
  private VipManagerActivity target;
  private View viewtvaudit;
  private View viewtvclient;

  public VipManagerActivity_ViewBinding(VipManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipManagerActivity_ViewBinding(final VipManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tvAudit' and method 'onClick'");
    target.tvAudit = Utils.castView(view, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    viewtvaudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client, "method 'onClick'");
    viewtvclient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudit = null;
    viewtvaudit.setOnClickListener(null);
    viewtvaudit = null;
    viewtvclient.setOnClickListener(null);
    viewtvclient = null;
  }
}
