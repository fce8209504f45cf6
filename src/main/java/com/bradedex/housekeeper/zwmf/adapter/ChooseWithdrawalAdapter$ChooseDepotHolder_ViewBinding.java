/*
 * Finds the marker view and the title of ChooseDepotHolder in the withdrawal row layout and sets
 * them on the holder, throwing if either id is missing. The marker is found without a cast because
 * the holder keeps it as a plain View. unbind nulls both fields and throws if called a second
 * time.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseWithdrawalAdapter$ChooseDepotHolder_ViewBinding implements Unbinder {
  private ChooseWithdrawalAdapter.ChooseDepotHolder target;

  public ChooseWithdrawalAdapter$ChooseDepotHolder_ViewBinding(ChooseWithdrawalAdapter.ChooseDepotHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseWithdrawalAdapter.ChooseDepotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTitle = null;
  }
}
