/*
 * Connects EquipmentPrincipalActivity's recyclerView, confirm button and loadingLayout to views
 * found by id under a root view; the one-argument constructor uses the window's decor view. Clicks
 * on the confirm button are debounced and call the activity's no-argument onClick. unbind clears
 * these fields and the button's listener, and it may run only once.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class EquipmentPrincipalActivity_ViewBinding implements Unbinder {
  private EquipmentPrincipalActivity target;

  private View tvConfirmView;

  @UiThread
  public EquipmentPrincipalActivity_ViewBinding(EquipmentPrincipalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentPrincipalActivity_ViewBinding(final EquipmentPrincipalActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the activity's onClick takes none.
        target.onClick();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentPrincipalActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
    target.loadingLayout = null;

    // The listener is removed through the stored view, since target.tvConfirm has just been set to
    // null.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
