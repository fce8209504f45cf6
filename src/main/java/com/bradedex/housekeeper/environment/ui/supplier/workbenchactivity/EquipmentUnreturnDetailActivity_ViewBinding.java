/*
 * Connects each view field of EquipmentUnreturnDetailActivity to the view with the matching id,
 * and later clears those fields. Binding happens at once in the constructor. unbind drops the
 * references so the activity no longer reaches its views through them, and it may be called only
 * once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Holds the activity until unbind; null afterwards marks the bindings as cleared.
 */
public class EquipmentUnreturnDetailActivity_ViewBinding implements Unbinder {
  private EquipmentUnreturnDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  public EquipmentUnreturnDetailActivity_ViewBinding(EquipmentUnreturnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentUnreturnDetailActivity_ViewBinding(EquipmentUnreturnDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a changed layout fails here rather than later.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    // order is the only RelativeLayout; if the layout changes its type, this line must change too.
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
  }

  @Override
  public void unbind() {
    EquipmentUnreturnDetailActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here must mirror the list in the constructor; a field left out keeps its
    // view referenced after unbind.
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
  }
}
