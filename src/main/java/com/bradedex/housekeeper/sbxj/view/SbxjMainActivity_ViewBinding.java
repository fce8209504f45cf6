/*
 * Binds SbxjMainActivity's title bar and menu grid by resource id and clears them on unbind. The
 * one-argument constructor looks the views up in the window's decor view. A missing view or wrong
 * type fails at bind time, and a second unbind throws because target is already null.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class SbxjMainActivity_ViewBinding implements Unbinder {
  private SbxjMainActivity target;

  public SbxjMainActivity_ViewBinding(SbxjMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SbxjMainActivity_ViewBinding(SbxjMainActivity target, View source) {
    this.target = target;

    target.navigationBarView = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'navigationBarView'", NavigationBarView.class);
    target.menu_recycler_view = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menu_recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SbxjMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBarView = null;
    target.menu_recycler_view = null;
  }
}
