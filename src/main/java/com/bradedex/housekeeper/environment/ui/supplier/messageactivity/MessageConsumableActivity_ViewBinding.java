/*
 * Binds the views of MessageConsumableActivity by resource id and later releases them. The
 * constructor looks up each required view inside a root view and writes it into the activity's
 * package-visible fields. unbind() nulls those same fields. The expected order is one construction
 * after the activity's layout is in place, then at most one unbind(). A second unbind() throws
 * instead of clearing again.
 */
package com.bradedex.housekeeper.environment.ui.supplier.messageactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Each field assigned in the constructor has a matching null assignment in unbind(), so adding or
 * removing a bound view means editing both lists.
 */
public class MessageConsumableActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays non-null until unbind() runs, and null here is the
   * marker that the bindings were already cleared.
   */
  private MessageConsumableActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set before this runs, or every required lookup fails.
   */
  public MessageConsumableActivity_ViewBinding(MessageConsumableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throws if
   * the id is absent from source. The quoted field description is only used in that error message.
   * The AsType form also casts to the given class, so a layout widget of a different type fails
   * here rather than later.
   */
  public MessageConsumableActivity_ViewBinding(MessageConsumableActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    // Divider lines (line1–line5, line7, view2) are bound as plain View with no cast, because only
    // their visibility or presence is needed.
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
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // order is bound as a RelativeLayout container rather than a TextView. The layout's element
    // for this id must stay a RelativeLayout or the cast fails.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
    target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'resultRl'", RelativeLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  /**
   * Releases every view reference held by the activity, so the views are not kept alive after the
   * screen is gone.
   */
  @Override
  public void unbind() {
    // Works on a local copy so the field can be cleared before the per-view nulling runs.
    MessageConsumableActivity target = this.target;
    // Guards against a repeated call. After the first unbind the field is null, so a second call
    // fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even a partial failure below leaves this binding marked
    // as finished.
    this.target = null;

    // Nulling the activity's fields mirrors the constructor one for one. Any later access to these
    // fields from the activity will see null.
    target.textView = null;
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
    target.price = null;
    target.status = null;
    target.sum = null;
    target.view2 = null;
    target.order = null;
    target.textView2 = null;
    target.result = null;
    target.reason = null;
    target.textauditor = null;
    target.auditor = null;
    target.audittime = null;
    target.resultRl = null;
    target.submit = null;
  }
}
