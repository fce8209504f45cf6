/*
 * Connects AddAmmeterActivity to its layout: looks up the form's views into the activity's
 * fields and forwards clicks on the pickers and the submit button to onViewClicked. unbind
 * detaches the listeners and drops the references.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddAmmeterActivity_ViewBinding implements Unbinder {
    private AddAmmeterActivity target;

    private View viewStoreNumber;
    private View viewGateway;
    private View viewSerialPort;
    private View viewGrouping;
    private View viewClassify;
    private View viewModel;
    private View viewProportion;
    private View viewBalanceRule;
    private View viewOffRule;
    private View viewSubmit;

    @UiThread
    public AddAmmeterActivity_ViewBinding(AddAmmeterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAmmeterActivity_ViewBinding(final AddAmmeterActivity target, View source) {
        this.target = target;

        View view;
        target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
        view = Utils.findRequiredView(source, R.id.storeNumber, "field 'storeNumber' and method 'onViewClicked'");
        target.storeNumber = Utils.castView(view, R.id.storeNumber, "field 'storeNumber'", TextView.class);
        viewStoreNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gateway, "field 'gateway' and method 'onViewClicked'");
        target.gateway = Utils.castView(view, R.id.gateway, "field 'gateway'", TextView.class);
        viewGateway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serialNumber, "field 'serialNumber'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.serialPort, "field 'serialPort' and method 'onViewClicked'");
        target.serialPort = Utils.castView(view, R.id.serialPort, "field 'serialPort'", TextView.class);
        viewSerialPort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grouping, "field 'grouping' and method 'onViewClicked'");
        target.grouping = Utils.castView(view, R.id.grouping, "field 'grouping'", TextView.class);
        viewGrouping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reading = Utils.findRequiredViewAsType(source, R.id.reading, "field 'reading'", EditText.class);
        view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onViewClicked'");
        target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
        viewClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.model, "field 'model' and method 'onViewClicked'");
        target.model = Utils.castView(view, R.id.model, "field 'model'", TextView.class);
        viewModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.proportion, "field 'proportion' and method 'onViewClicked'");
        target.proportion = Utils.castView(view, R.id.proportion, "field 'proportion'", TextView.class);
        viewProportion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.balanceRule, "field 'balanceRule' and method 'onViewClicked'");
        target.balanceRule = Utils.castView(view, R.id.balanceRule, "field 'balanceRule'", TextView.class);
        viewBalanceRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offRule, "field 'offRule' and method 'onViewClicked'");
        target.offRule = Utils.castView(view, R.id.offRule, "field 'offRule'", TextView.class);
        viewOffRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.llCT = Utils.findRequiredViewAsType(source, R.id.llCT, "field 'llCT'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAmmeterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.project = null;
        target.storeNumber = null;
        target.gateway = null;
        target.serialNumber = null;
        target.address = null;
        target.serialPort = null;
        target.grouping = null;
        target.reading = null;
        target.classify = null;
        target.model = null;
        target.proportion = null;
        target.balanceRule = null;
        target.offRule = null;
        target.line = null;
        target.llCT = null;
        target.submit = null;

        viewStoreNumber.setOnClickListener(null);
        viewStoreNumber = null;
        viewGateway.setOnClickListener(null);
        viewGateway = null;
        viewSerialPort.setOnClickListener(null);
        viewSerialPort = null;
        viewGrouping.setOnClickListener(null);
        viewGrouping = null;
        viewClassify.setOnClickListener(null);
        viewClassify = null;
        viewModel.setOnClickListener(null);
        viewModel = null;
        viewProportion.setOnClickListener(null);
        viewProportion = null;
        viewBalanceRule.setOnClickListener(null);
        viewBalanceRule = null;
        viewOffRule.setOnClickListener(null);
        viewOffRule = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
