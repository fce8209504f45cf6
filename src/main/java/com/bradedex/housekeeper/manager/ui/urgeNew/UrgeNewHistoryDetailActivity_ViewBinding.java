/*
 * Binds the view fields of UrgeNewHistoryDetailActivity to the widgets in a view tree using
 * ButterKnife's Utils lookups, and clears them again in unbind. All lookups run in the
 * constructor, so a missing id or wrong widget type fails before the activity uses any field. No
 * listeners are attached, so the target is the only state this binding keeps.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UrgeNewHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; afterwards null signals that the bindings are gone.
   */
  private UrgeNewHistoryDetailActivity target;

  public UrgeNewHistoryDetailActivity_ViewBinding(UrgeNewHistoryDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UrgeNewHistoryDetailActivity_ViewBinding(UrgeNewHistoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // requested type.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // line, like other plain View fields, is fetched without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
    target.taskTime = Utils.findRequiredViewAsType(source, R.id.taskTime, "field 'taskTime'", TextView.class);
    target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
    target.cycleTime = Utils.findRequiredViewAsType(source, R.id.cycleTime, "field 'cycleTime'", TextView.class);
    target.postponeHint = Utils.findRequiredViewAsType(source, R.id.postponeHint, "field 'postponeHint'", TextView.class);
    target.postponeTime = Utils.findRequiredViewAsType(source, R.id.postponeTime, "field 'postponeTime'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.payMoneyTime = Utils.findRequiredViewAsType(source, R.id.payMoneyTime, "field 'payMoneyTime'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // Must be a RecyclerView because the activity sets a layout manager and an adapter on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.ll_payMoney = Utils.findRequiredViewAsType(source, R.id.ll_payMoney, "field 'll_payMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of running twice.
    UrgeNewHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so no code may use them once the bindings
    // are cleared.
    target.address = null;
    target.location = null;
    target.money = null;
    target.line = null;
    target.task = null;
    target.taskTime = null;
    target.cycle = null;
    target.cycleTime = null;
    target.postponeHint = null;
    target.postponeTime = null;
    target.ll1 = null;
    target.pay = null;
    target.payTime = null;
    target.payMoney = null;
    target.payMoneyTime = null;
    target.text = null;
    target.textTime = null;
    target.ll2 = null;
    target.recyclerView = null;
    target.rl_container = null;
    target.ll_pay_time = null;
    target.ll_payMoney = null;
  }
}
