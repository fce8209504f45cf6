/*
 * Hooks AddIDActivity's add_id_hint_link view to its addIDOnClickListener method and removes that
 * hook on unbind. The one-argument constructor binds against the window's decor view. After one
 * unbind, any further unbind throws.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddIDActivity_ViewBinding implements Unbinder {
  private AddIDActivity target;

  private View view7f0e0082;

  public AddIDActivity_ViewBinding(AddIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddIDActivity_ViewBinding(final AddIDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the quoted method name goes into that
    // failure message.
    view = Utils.findRequiredView(source, R.id.add_id_hint_link, "method 'addIDOnClickListener'");
    view7f0e0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addIDOnClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes unbind one-shot, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f0e0082.setOnClickListener(null);
    view7f0e0082 = null;
  }
}
