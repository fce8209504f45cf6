/*
 * Binds every annotated view field of EnvironmentDoneDetailActivity to its view in the layout, and
 * clears them again on unbind. The constructor resolves each id against the source view, which is
 * the window's decor view when no root is given. It throws if a required id is missing or the view
 * is not of the declared type. No click listeners are installed, so unbind only has to null the
 * fields and the stored target.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EnvironmentDoneDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EnvironmentDoneDetailActivity target;

  public EnvironmentDoneDetailActivity_ViewBinding(EnvironmentDoneDetailActivity target) {
    // Uses the decor view as the root, so call it only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentDoneDetailActivity_ViewBinding(EnvironmentDoneDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a description naming the field; it appears in the exception message when
    // the id is absent or the cast fails.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RelativeLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.receivenametext = Utils.findRequiredViewAsType(source, R.id.receivenametext, "field 'receivenametext'", TextView.class);
    target.receivename = Utils.findRequiredViewAsType(source, R.id.receivename, "field 'receivename'", TextView.class);
    target.receiveunitstext = Utils.findRequiredViewAsType(source, R.id.receiveunitstext, "field 'receiveunitstext'", TextView.class);
    target.receiveunits = Utils.findRequiredViewAsType(source, R.id.receiveunits, "field 'receiveunits'", TextView.class);
    // line5 is declared as a plain View, so it is looked up without a type cast.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
    target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.rl_unit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rl_unit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EnvironmentDoneDetailActivity target = this.target;
    // A second unbind throws IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they no longer keep the
    // view hierarchy reachable through this activity.
    target.type = null;
    target.companyname = null;
    target.typename = null;
    target.price = null;
    target.num = null;
    target.status = null;
    target.total = null;
    target.model = null;
    target.order = null;
    target.area = null;
    target.projectname = null;
    target.supplier = null;
    target.receivenametext = null;
    target.receivename = null;
    target.receiveunitstext = null;
    target.receiveunits = null;
    target.line5 = null;
    target.result = null;
    target.reason = null;
    target.textauditor = null;
    target.auditor = null;
    target.audittime = null;
    target.submit = null;
    target.rl_unit = null;
  }
}
