/*
 * Finds each widget of Consumable_Record_DetailActivity under a root view, checks its type and
 * stores it in the activity's matching field. unbind clears those fields again. No listeners are
 * set here, because the activity wires submit itself in initLitener.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

//低值易耗记录详情
public class Consumable_Record_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a later call sees that null and throws.
   */
  private Consumable_Record_DetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup throws.
   */
  public Consumable_Record_DetailActivity_ViewBinding(Consumable_Record_DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws with the field description. Fields assigned before
   * the failing lookup stay set.
   */
  public Consumable_Record_DetailActivity_ViewBinding(Consumable_Record_DetailActivity target,
      View source) {
    this.target = target;

    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RelativeLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.receivenametext = Utils.findRequiredViewAsType(source, R.id.receivenametext, "field 'receivenametext'", TextView.class);
    target.receivename = Utils.findRequiredViewAsType(source, R.id.receivename, "field 'receivename'", TextView.class);
    target.receiveunitstext = Utils.findRequiredViewAsType(source, R.id.receiveunitstext, "field 'receiveunitstext'", TextView.class);
    target.receiveunits = Utils.findRequiredViewAsType(source, R.id.receiveunits, "field 'receiveunits'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
    target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
    // submit is bound only as a TextView. Its click handling comes from the activity.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // line5 and line4 are stored as plain View without a cast, so any view type in the layout
    // works for them.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.rl_rece = Utils.findRequiredViewAsType(source, R.id.rl_rece, "field 'rl_rece'", RelativeLayout.class);
    target.rl_unit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rl_unit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the target first and throws if it is already null, so unbind runs at most once per
    // binding.
    Consumable_Record_DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields need clearing, since this binding never set a listener that would have to be
    // removed.
    target.typename = null;
    target.price = null;
    target.num = null;
    target.sum = null;
    target.way = null;
    target.order = null;
    target.area = null;
    target.projectname = null;
    target.supplier = null;
    target.receivenametext = null;
    target.receivename = null;
    target.receiveunitstext = null;
    target.receiveunits = null;
    target.result = null;
    target.reason = null;
    target.textauditor = null;
    target.auditor = null;
    target.audittime = null;
    target.submit = null;
    target.line5 = null;
    target.line4 = null;
    target.rl_rece = null;
    target.rl_unit = null;
  }
}
