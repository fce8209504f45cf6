/*
 * The view binding of MyServiceOrderFragment (what ButterKnife's processor makes for its @BindView fields):
 * finds each bound view in the fragment's root and clears the fields again on unbind.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MyServiceOrderFragment_ViewBinding implements Unbinder {
  private MyServiceOrderFragment target;

  public MyServiceOrderFragment_ViewBinding(MyServiceOrderFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
