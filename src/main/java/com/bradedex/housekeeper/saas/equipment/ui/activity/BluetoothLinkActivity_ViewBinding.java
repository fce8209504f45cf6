/*
 * Connects the activity's patrol_link view to its buttonOnClock handler on construction and
 * detaches it in unbind. The one-argument constructor searches the whole window, so it needs the
 * content view already set.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class BluetoothLinkActivity_ViewBinding implements Unbinder {
  private BluetoothLinkActivity target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View view7f090e25;

  public BluetoothLinkActivity_ViewBinding(BluetoothLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothLinkActivity_ViewBinding(final BluetoothLinkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.patrol_link, "method 'buttonOnClock'");
    view7f090e25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOnClock(v);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothLinkActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090e25.setOnClickListener(null);
    view7f090e25 = null;
  }
}
