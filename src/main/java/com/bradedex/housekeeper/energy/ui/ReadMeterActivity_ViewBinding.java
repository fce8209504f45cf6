/*
 * Binds ReadMeterActivity's recyclerView field to R.id.recyclerView in the layout and clears it
 * again on unbind; this screen has no bound click handlers.
 */
package com.bradedex.housekeeper.energy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReadMeterActivity_ViewBinding implements Unbinder {
  private ReadMeterActivity target;

  @UiThread
  public ReadMeterActivity_ViewBinding(ReadMeterActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadMeterActivity_ViewBinding(ReadMeterActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadMeterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.recyclerView = null;
  }
}
