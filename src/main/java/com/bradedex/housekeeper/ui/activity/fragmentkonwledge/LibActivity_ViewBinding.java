/*
 * Finds the activity's recycler view and navigation bar in the layout by id and stores them in its
 * fields, then nulls them on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must be set first. A missing view or a view of the wrong type makes
 * the lookup throw.
 */
package com.bradedex.housekeeper.ui.activity.fragmentkonwledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class LibActivity_ViewBinding implements Unbinder {
  private LibActivity target;

  public LibActivity_ViewBinding(LibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibActivity_ViewBinding(LibActivity target, View source) {
    this.target = target;

    target.libRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_lib_recyclerview, "field 'libRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.activity_lib_navigationview, "field 'titleBar'", NavigationView.class);
  }

  @Override
  public void unbind() {
    LibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libRecyclerView = null;
    target.titleBar = null;
  }
}
