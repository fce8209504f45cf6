/*
 * Connects FitmentApplyActivity's annotated fields to the views in its layout and wires the submit
 * button to its onClick(View). The one-argument constructor binds against the window's decor view,
 * so the content view must already be set. Each lookup throws if an id is missing or the view has
 * the wrong type. unbind() reverses the work once, clearing every field and detaching the click
 * listener.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

public class FitmentApplyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() nulls it and uses it to detect a second call.
     */
    private FitmentApplyActivity target;

    /**
     * Keeps the submit button so unbind() can remove its listener after the fields are cleared.
     */
    private View view2131301308;

    public FitmentApplyActivity_ViewBinding(FitmentApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FitmentApplyActivity_ViewBinding(final FitmentApplyActivity target, View source) {
        this.target = target;

        View view;
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
        target.numberhint = Utils.findRequiredViewAsType(source, R.id.numberhint, "field 'numberhint'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.ownerhint = Utils.findRequiredViewAsType(source, R.id.ownerhint, "field 'ownerhint'", TextView.class);
        target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
        target.phonehint = Utils.findRequiredViewAsType(source, R.id.phonehint, "field 'phonehint'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.classifyhint = Utils.findRequiredViewAsType(source, R.id.classifyhint, "field 'classifyhint'", TextView.class);
        target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
        target.timehint = Utils.findRequiredViewAsType(source, R.id.timehint, "field 'timehint'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.dashline = Utils.findRequiredViewAsType(source, R.id.dashline, "field 'dashline'", TextView.class);
        target.unithint = Utils.findRequiredViewAsType(source, R.id.unithint, "field 'unithint'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        target.companyhint = Utils.findRequiredViewAsType(source, R.id.companyhint, "field 'companyhint'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.principalhint = Utils.findRequiredViewAsType(source, R.id.principalhint, "field 'principalhint'", TextView.class);
        target.principal = Utils.findRequiredViewAsType(source, R.id.principal, "field 'principal'", TextView.class);
        target.principalphonehint = Utils.findRequiredViewAsType(source, R.id.principalphonehint, "field 'principalphonehint'", TextView.class);
        target.principalphone = Utils.findRequiredViewAsType(source, R.id.principalphone, "field 'principalphone'", TextView.class);
        // Submit is looked up as a plain View first, so the same reference can be cast into the
        // field, get the listener and be kept for unbinding.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view2131301308 = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyListView.class);
        target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FitmentApplyActivity target = this.target;
        // A second unbind() throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds the views after unbinding; any
        // later use of them in the activity would throw NullPointerException.
        target.type = null;
        target.typename = null;
        target.numberhint = null;
        target.number = null;
        target.ownerhint = null;
        target.owner = null;
        target.phonehint = null;
        target.phone = null;
        target.classifyhint = null;
        target.classify = null;
        target.timehint = null;
        target.time = null;
        target.dashline = null;
        target.unithint = null;
        target.unit = null;
        target.companyhint = null;
        target.company = null;
        target.principalhint = null;
        target.principal = null;
        target.principalphonehint = null;
        target.principalphone = null;
        target.submit = null;
        target.limit = null;
        target.projectName = null;
        target.rl = null;
        target.radiogroup = null;
        target.etRemark = null;
        target.recyclerView = null;
        target.rl_edit = null;

        // The listener is removed because it refers to the activity through target.
        view2131301308.setOnClickListener(null);
        view2131301308 = null;
    }
}
