/*
 * Connects a PatrolContrastiveFragment to its layout: the constructor looks up the three chart
 * views, their three empty-state labels and the switch label in the source view, stores them in
 * the fragment's fields and routes clicks on the switch to the fragment's onClick. unbind reverses
 * this once, nulling each field and removing the listener.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bradedex.housekeeper.R;

public class PatrolContrastiveFragment_ViewBinding implements Unbinder {
    private PatrolContrastiveFragment target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View tvAnalysisSwitchView;

    public PatrolContrastiveFragment_ViewBinding(final PatrolContrastiveFragment target,
            View source) {
        this.target = target;

        target.datePickerDay = Utils.findRequiredViewAsType(source, R.id.date_picker_day, "field 'datePickerDay'", LineChart.class);
        target.datePickerMonth = Utils.findRequiredViewAsType(source, R.id.date_picker_month, "field 'datePickerMonth'", LineChart.class);
        target.datePickerYear = Utils.findRequiredViewAsType(source, R.id.date_picker_year, "field 'datePickerYear'", LineChart.class);
        target.datePickerDayEmpty = Utils.findRequiredViewAsType(source, R.id.date_picker_day_empty, "field 'datePickerDayEmpty'", TextView.class);
        target.datePickerMonthEmpty = Utils.findRequiredViewAsType(source, R.id.date_picker_month_empty, "field 'datePickerMonthEmpty'", TextView.class);
        target.datePickerYearEmpty = Utils.findRequiredViewAsType(source, R.id.date_picker_year_empty, "field 'datePickerYearEmpty'", TextView.class);
        View view;
        // Looked up once as a plain View so the same instance is both cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_analysis_switch, "field 'tv_analysis_switch' and method 'onClick'");
        target.tv_analysis_switch = Utils.castView(view, R.id.tv_analysis_switch, "field 'tv_analysis_switch'", TextView.class);
        tvAnalysisSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PatrolContrastiveFragment target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datePickerDay = null;
        target.datePickerMonth = null;
        target.datePickerYear = null;
        target.datePickerDayEmpty = null;
        target.datePickerMonthEmpty = null;
        target.datePickerYearEmpty = null;
        target.tv_analysis_switch = null;

        // Detaching the listener drops its captured reference to the fragment, so the view no
        // longer keeps the fragment reachable.
        tvAnalysisSwitchView.setOnClickListener(null);
        tvAnalysisSwitchView = null;
    }
}
