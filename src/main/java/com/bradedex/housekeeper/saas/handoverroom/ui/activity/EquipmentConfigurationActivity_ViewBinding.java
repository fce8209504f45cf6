/*
 * Binds the equipment configuration screen's project and equipment labels into the activity and
 * routes clicks on three views to one shared handler in the activity: the project row, the
 * equipment row and the confirm view. The handler receives the clicked view, so it has to tell the
 * three apart from that view, for example by its id. Each clickable view is stored in a field so
 * that unbind can detach its listener before dropping it.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentConfigurationActivity_ViewBinding implements Unbinder {
    private EquipmentConfigurationActivity target;

    private View configurationEquipmentLayoutView;
    private View configurationProjectLayoutView;
    private View configurationProjectSureView;

    public EquipmentConfigurationActivity_ViewBinding(EquipmentConfigurationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EquipmentConfigurationActivity_ViewBinding(final EquipmentConfigurationActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup below. The field assignment right after each lookup is
        // what keeps the view for unbind.
        View view;
        target.configurationProject = Utils.findRequiredViewAsType(source, R.id.configuration_project, "field 'configurationProject'", TextView.class);
        target.configurationEquipment = Utils.findRequiredViewAsType(source, R.id.configuration_equipment, "field 'configurationEquipment'", TextView.class);
        // Each of the three views gets its own listener instance, but all of them call the same
        // activity method.
        view = Utils.findRequiredView(source, R.id.configuration_project_layout, "method 'EquipmentConfigurationOnClickListener'");
        configurationProjectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.EquipmentConfigurationOnClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.configuration_equipment_layout, "method 'EquipmentConfigurationOnClickListener'");
        configurationEquipmentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.EquipmentConfigurationOnClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.configuration_project_sure, "method 'EquipmentConfigurationOnClickListener'");
        configurationProjectSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.EquipmentConfigurationOnClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EquipmentConfigurationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeat call throws at the check above instead of touching
        // released fields.
        this.target = null;

        target.configurationProject = null;
        target.configurationEquipment = null;

        // Removing each listener drops the anonymous class that captures the activity, so these
        // views no longer keep it reachable.
        configurationProjectLayoutView.setOnClickListener(null);
        configurationProjectLayoutView = null;
        configurationEquipmentLayoutView.setOnClickListener(null);
        configurationEquipmentLayoutView = null;
        configurationProjectSureView.setOnClickListener(null);
        configurationProjectSureView = null;
    }
}
