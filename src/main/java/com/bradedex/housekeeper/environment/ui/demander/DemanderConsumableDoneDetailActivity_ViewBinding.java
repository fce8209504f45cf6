/*
 * Binds the detail activity's annotated view fields to views in a given hierarchy and later clears
 * them. The constructors look up each view by resource id in declaration order and assign it
 * straight into the activity's package-private fields. unbind nulls those same fields and the
 * stored target. An instance is single-use: once unbind has run, a second call throws.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DemanderConsumableDoneDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind resets it to null, which is how
     * a repeated unbind is detected.
     */
    private DemanderConsumableDoneDetailActivity target;

    public DemanderConsumableDoneDetailActivity_ViewBinding(DemanderConsumableDoneDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. This form lets a caller bind against a
     * view other than the decor view.
     */
    public DemanderConsumableDoneDetailActivity_ViewBinding(DemanderConsumableDoneDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and casts the view to the
        // given class. A missing id or mismatched type throws an IllegalStateException whose
        // message uses the quoted field description. Lookups run in order, so a failure leaves
        // earlier fields assigned and later ones untouched.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        // Divider fields are declared as plain View, so findRequiredView is used without a cast.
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

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared. The rest of the method
        // still reaches the activity, while any second unbind hits the null check and throws.
        DemanderConsumableDoneDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity stops
        // referencing the view tree. Activity code that touches these fields after unbind sees
        // null.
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
        // The clearing list mirrors the constructor's order, so a new binding needs a matching
        // line in both places or its view stays referenced after unbind.
        target.submit = null;
    }
}
