/*
 * Binds the fragment's allListView field to the required RecyclerView found in the source view,
 * and clears it again on unbind.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OfflineTaskFragment_ViewBinding implements Unbinder {
  private OfflineTaskFragment target;

  public  OfflineTaskFragment_ViewBinding(OfflineTaskFragment target, View source) {
    this.target = target;

    target.allListView = Utils.findRequiredViewAsType(source, R.id.allListView, "field 'allListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineTaskFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.allListView = null;
  }
}
