/*
 * Looks up every view of the equipment dispose record detail screen by its resource id and stores
 * it in the matching field of the activity, using ButterKnife's Utils helpers. The one-argument
 * constructor passes the window's decor view to the two-argument one as the search root, so the
 * activity's content view must already be set. No click listeners are attached here. The object
 * holds the target only so that unbind can later null those same fields. A binding can be used
 * once: after unbind the target is gone and a second call throws.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class Equipment_Dispose_Record_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and cleared by unbind, which
   * treats null here as the already-unbound marker.
   */
  private Equipment_Dispose_Record_DetailActivity target;

  public Equipment_Dispose_Record_DetailActivity_ViewBinding(Equipment_Dispose_Record_DetailActivity target) {
    // Searching from the decor view covers the whole window, so ids anywhere in the inflated
    // layout resolve. getWindow requires the activity to be attached.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root View, so the same field assignments can run against a view other than the
   * window. Every id listed below must be found under source.
   */
  public Equipment_Dispose_Record_DetailActivity_ViewBinding(Equipment_Dispose_Record_DetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error message. A layout change that drops or
    // retypes a view therefore fails here at bind time, not later with a null field.
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    // Separator views are bound with findRequiredView, which does no type check, so any View in
    // the layout is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", TextView.class);
    target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
    target.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.rlSup = Utils.findRequiredViewAsType(source, R.id.rl_sup, "field 'rlSup'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.receivenametext = Utils.findRequiredViewAsType(source, R.id.receivenametext, "field 'receivenametext'", TextView.class);
    target.receivename = Utils.findRequiredViewAsType(source, R.id.receivename, "field 'receivename'", TextView.class);
    target.rlRece = Utils.findRequiredViewAsType(source, R.id.rl_rece, "field 'rlRece'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.receiveunitstext = Utils.findRequiredViewAsType(source, R.id.receiveunitstext, "field 'receiveunitstext'", TextView.class);
    target.receiveunits = Utils.findRequiredViewAsType(source, R.id.receiveunits, "field 'receiveunits'", TextView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    target.waytext = Utils.findRequiredViewAsType(source, R.id.waytext, "field 'waytext'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.storageway = Utils.findRequiredViewAsType(source, R.id.storageway, "field 'storageway'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.usetime = Utils.findRequiredViewAsType(source, R.id.usetime, "field 'usetime'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.windspeed = Utils.findRequiredViewAsType(source, R.id.windspeed, "field 'windspeed'", TextView.class);
    target.displacement = Utils.findRequiredViewAsType(source, R.id.displacement, "field 'displacement'", TextView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // order is bound as a RelativeLayout, not a TextView, so the layout's order element must stay
    // a RelativeLayout or this cast fails.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.arrivetext = Utils.findRequiredViewAsType(source, R.id.arrivetext, "field 'arrivetext'", TextView.class);
    target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", TextView.class);
    target.rlArrive = Utils.findRequiredViewAsType(source, R.id.rl_arrive, "field 'rlArrive'", RelativeLayout.class);
    target.linearrive = Utils.findRequiredView(source, R.id.linearrive, "field 'linearrive'");
    target.arrivenumtext = Utils.findRequiredViewAsType(source, R.id.arrivenumtext, "field 'arrivenumtext'", TextView.class);
    target.arrivenum = Utils.findRequiredViewAsType(source, R.id.arrivenum, "field 'arrivenum'", TextView.class);
    target.rlArrivenum = Utils.findRequiredViewAsType(source, R.id.rl_arrivenum, "field 'rlArrivenum'", RelativeLayout.class);
    target.linearrivenum = Utils.findRequiredView(source, R.id.linearrivenum, "field 'linearrivenum'");
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
    target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'resultRl'", RelativeLayout.class);
    // submit gets a field only; no click listener is attached to it in this binding.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a second unbind
    // fail fast on the check below instead of nulling an already-cleared activity again.
    Equipment_Dispose_Record_DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even if the activity object is kept;
    // any later use of these fields by the activity gets null.
    target.area = null;
    target.rlArea = null;
    target.line1 = null;
    target.area1 = null;
    target.projectname = null;
    target.rlPro = null;
    target.line2 = null;
    target.textView11 = null;
    target.supplier = null;
    target.rlSup = null;
    target.line3 = null;
    target.receivenametext = null;
    target.receivename = null;
    target.rlRece = null;
    target.line4 = null;
    target.receiveunitstext = null;
    target.receiveunits = null;
    target.rlUnit = null;
    target.line7 = null;
    target.waytext = null;
    target.way = null;
    target.rlWay = null;
    target.line5 = null;
    target.typename = null;
    target.num = null;
    target.model = null;
    target.storageway = null;
    target.price = null;
    target.usetime = null;
    target.brand = null;
    target.windspeed = null;
    target.displacement = null;
    target.use = null;
    target.view2 = null;
    target.order = null;
    target.textView2 = null;
    target.result = null;
    target.arrivetext = null;
    target.arrive = null;
    target.rlArrive = null;
    target.linearrive = null;
    target.arrivenumtext = null;
    target.arrivenum = null;
    target.rlArrivenum = null;
    target.linearrivenum = null;
    target.reason = null;
    target.textauditor = null;
    target.auditor = null;
    target.audittime = null;
    target.resultRl = null;
    target.submit = null;
  }
}
