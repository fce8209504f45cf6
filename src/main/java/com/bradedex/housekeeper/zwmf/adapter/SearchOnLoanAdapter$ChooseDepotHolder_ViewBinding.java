/*
 * Connects a ChooseDepotHolder of the search list to its row layout. It finds the user and phone
 * text views by id, and unbind sets both fields back to null.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SearchOnLoanAdapter$ChooseDepotHolder_ViewBinding implements Unbinder {
  private SearchOnLoanAdapter.ChooseDepotHolder target;

  public SearchOnLoanAdapter$ChooseDepotHolder_ViewBinding(
      SearchOnLoanAdapter.ChooseDepotHolder target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOnLoanAdapter.ChooseDepotHolder target = this.target;
    // target is set to null on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvTel = null;
  }
}
