/*
 * ButterKnife binding for WorkbeanchAdapter's group holder. The constructor fills tvTitle and rv
 * from the row view, and unbind clears them again.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WorkbeanchAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
  private WorkbeanchAdapter.CheckAttrituesHolder target;

  public WorkbeanchAdapter$CheckAttrituesHolder_ViewBinding(WorkbeanchAdapter.CheckAttrituesHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field name in the message, if the id is missing or
    // belongs to another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkbeanchAdapter.CheckAttrituesHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
  }
}
