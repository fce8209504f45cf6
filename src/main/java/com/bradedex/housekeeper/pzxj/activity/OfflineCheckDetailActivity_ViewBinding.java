/*
 * Binds the single RecyclerView field of an OfflineCheckDetailActivity and clears it again on
 * unbind. A missing R.id.rv view makes the constructor fail.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OfflineCheckDetailActivity_ViewBinding implements Unbinder {
  private OfflineCheckDetailActivity target;

  public OfflineCheckDetailActivity_ViewBinding(OfflineCheckDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCheckDetailActivity_ViewBinding(OfflineCheckDetailActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineCheckDetailActivity target = this.target;
    // Throws when called a second time. The target is nulled first, so only the first call clears
    // rv.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
