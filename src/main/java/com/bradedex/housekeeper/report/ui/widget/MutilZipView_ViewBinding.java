/*
 * Looks up the RecyclerView with id recycler_view under a source view and stores it in a
 * MutilZipView's recyclerView field, then sets that field back to null on unbind.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MutilZipView_ViewBinding implements Unbinder {
  private MutilZipView target;

  public MutilZipView_ViewBinding(MutilZipView target) {
    // With no separate source, the target view itself is searched.
    this(target, target);
  }

  public MutilZipView_ViewBinding(MutilZipView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MutilZipView target = this.target;
    // unbind can run only once, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
