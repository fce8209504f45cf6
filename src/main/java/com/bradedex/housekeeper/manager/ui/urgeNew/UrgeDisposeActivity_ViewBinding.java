/*
 * Binds the activity's annotated views and its add-button click using ButterKnife, and undoes that
 * binding. The constructor looks up each required view in the given root and stores it in the
 * activity, throwing when one is missing or of the wrong type. unbind clears those fields and the
 * click listener, and may run only once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UrgeDisposeActivity_ViewBinding implements Unbinder {
  private UrgeDisposeActivity target;

  private View addUrgeView;

  /**
   * Uses the window's decor view as the root, so views are found anywhere in the activity layout.
   */
  public UrgeDisposeActivity_ViewBinding(UrgeDisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UrgeDisposeActivity_ViewBinding(final UrgeDisposeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addUrgeImg, "field 'addUrgeImg' and method 'onClick'");
    target.addUrgeImg = Utils.castView(view, R.id.addUrgeImg, "field 'addUrgeImg'", ImageView.class);
    addUrgeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recyclerViewName = Utils.findRequiredViewAsType(source, R.id.recyclerViewName, "field 'recyclerViewName'", RecyclerView.class);
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetail, "field 'recyclerViewDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UrgeDisposeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addUrgeImg = null;
    target.view = null;
    target.address = null;
    target.location = null;
    target.money = null;
    target.view1 = null;
    target.text = null;
    target.recyclerViewName = null;
    target.recyclerViewDetail = null;

    // Detaches the listener so the view no longer points back to the activity.
    addUrgeView.setOnClickListener(null);
    addUrgeView = null;
  }
}
