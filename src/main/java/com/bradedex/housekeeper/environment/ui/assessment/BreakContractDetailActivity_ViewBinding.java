/*
 * Looks up the four views of a BreakContractDetailActivity by resource ID, stores them in its
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view, while the two-argument form searches any given root. A view that is missing
 * or of the wrong type throws an exception naming the field, so the layout must contain all four
 * IDs.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class BreakContractDetailActivity_ViewBinding implements Unbinder {
  private BreakContractDetailActivity target;

  public BreakContractDetailActivity_ViewBinding(BreakContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreakContractDetailActivity_ViewBinding(BreakContractDetailActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tvBreak = Utils.findRequiredViewAsType(source, R.id.tv_break, "field 'tvBreak'", AppCompatTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreakContractDetailActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBreak = null;
    target.ll = null;
    target.rv = null;
  }
}
