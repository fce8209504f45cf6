/*
 * Binds and releases the views of OutPutListDetailActivity. The constructors look up each id in a
 * source view and store the typed view in the matching activity field. unbind clears those fields
 * again and may be called only once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Holds the activity it filled so that unbind can clear the same instance later.
 */
public class OutPutListDetailActivity_ViewBinding implements Unbinder {
  private OutPutListDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view has been set, or the required views will not be found.
   */
  public OutPutListDetailActivity_ViewBinding(OutPutListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * field name appears in the message.
   */
  public OutPutListDetailActivity_ViewBinding(OutPutListDetailActivity target, View source) {
    this.target = target;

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
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
    target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // line5 is only shown or hidden, so it is bound as a plain View with no cast.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.rl_unit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rl_unit'", RelativeLayout.class);
  }

  /**
   * Drops every view reference so the activity no longer holds views after it is torn down.
   */
  @Override
  public void unbind() {
    OutPutListDetailActivity target = this.target;
    // The target is cleared first below, so any second call reaches this check and throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
