/*
 * Looks up the detail screen's views by id, stores them in the activity's fields, and clears them
 * again. The one-argument constructor searches from the window's decor view, so it only works once
 * the content view has been set. Each lookup is required, so a missing id or a view of the wrong
 * type fails at once. unbind nulls every field and drops the target, so a second call throws.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OutputDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OutputDetailActivity target;

  public OutputDetailActivity_ViewBinding(OutputDetailActivity target) {
    // Uses the whole window as the root, so the first view with each id anywhere in it is bound.
    this(target, target.getWindow().getDecorView());
  }

  public OutputDetailActivity_ViewBinding(OutputDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is absent or the
    // view is not a TextView.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    // order and rl_unit are cast to RelativeLayout, so changing their layout type in XML breaks
    // binding here.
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
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // Bound as a plain View with no cast, since the activity only changes its visibility.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.rl_unit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rl_unit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OutputDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; any use of them afterwards
    // throws NullPointerException.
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
    target.result = null;
    target.reason = null;
    target.textauditor = null;
    target.auditor = null;
    target.audittime = null;
    target.submit = null;
    target.line5 = null;
    target.rl_unit = null;
  }
}
