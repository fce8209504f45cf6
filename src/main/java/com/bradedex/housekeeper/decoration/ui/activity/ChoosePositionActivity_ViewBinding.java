/*
 * Connects ChoosePositionActivity's list and title bar fields to their views through ButterKnife,
 * requiring both ids to be in the layout. unbind nulls both fields.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class ChoosePositionActivity_ViewBinding implements Unbinder {
  private ChoosePositionActivity target;

  @UiThread
  public ChoosePositionActivity_ViewBinding(ChoosePositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePositionActivity_ViewBinding(ChoosePositionActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePositionActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleBar = null;
  }
}
