/*
 * Wires StatementActivity's six text views, pager and radio group into its fields, and routes
 * clicks on the corporation layout to target.onClick. The clicked view is kept in a field so that
 * unbind can detach its listener. Unbind clears every field and can run only once, throwing on a
 * second call.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class StatementActivity_ViewBinding implements Unbinder {
  private StatementActivity target;

  /**
   * Kept only so unbind can remove the listener it receives below.
   */
  private View view7f090e6a;

  public StatementActivity_ViewBinding(StatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatementActivity_ViewBinding(final StatementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a
    // mismatched layout fails at bind time.
    target.patrolStatementCorporation = Utils.findRequiredViewAsType(source, R.id.patrol_statement_corporation, "field 'patrolStatementCorporation'", TextView.class);
    target.patrolStatementStatistics = Utils.findRequiredViewAsType(source, R.id.patrol_statement_statistics, "field 'patrolStatementStatistics'", TextView.class);
    target.patrolStatementPlan = Utils.findRequiredViewAsType(source, R.id.patrol_statement_plan, "field 'patrolStatementPlan'", TextView.class);
    target.patrolStatementOmit = Utils.findRequiredViewAsType(source, R.id.patrol_statement_omit, "field 'patrolStatementOmit'", TextView.class);
    target.patrolStatementPoint = Utils.findRequiredViewAsType(source, R.id.patrol_statement_point, "field 'patrolStatementPoint'", TextView.class);
    target.patrolStatementComplete = Utils.findRequiredViewAsType(source, R.id.patrol_statement_complete, "field 'patrolStatementComplete'", TextView.class);
    target.patrolStatementTable = Utils.findRequiredViewAsType(source, R.id.patrol_statement_table, "field 'patrolStatementTable'", ViewPager.class);
    target.patrolStatementType = Utils.findRequiredViewAsType(source, R.id.patrol_statement_type, "field 'patrolStatementType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.patrol_statement_corporation_layout, "method 'onClick'");
    view7f090e6a = view;
    // The debouncing listener ignores repeated clicks that arrive before the main thread
    // re-enables it after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patrolStatementCorporation = null;
    target.patrolStatementStatistics = null;
    target.patrolStatementPlan = null;
    target.patrolStatementOmit = null;
    target.patrolStatementPoint = null;
    target.patrolStatementComplete = null;
    target.patrolStatementTable = null;
    target.patrolStatementType = null;

    // Detaching the listener drops its reference to target, so the view no longer keeps the
    // activity alive.
    view7f090e6a.setOnClickListener(null);
    view7f090e6a = null;
  }
}
