/*
 * Wires a PatrolStatementFragment's views into the fragment's fields: the month and year labels,
 * two clickable date-picker layouts, hint texts, a bar chart with its empty-state text, and a list
 * with its container. Both layouts send clicks to the same onClickListener, so the fragment has to
 * tell them apart by the clicked view. Every lookup is required, so a missing id or a view of the
 * wrong type throws while the constructor runs. unbind undoes all of this in one call and throws
 * if it is called a second time.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.CustomListView;

public class PatrolStatementFragment_ViewBinding implements Unbinder {
    private PatrolStatementFragment target;

    /**
     * Same view as target.datePickerLayout, kept here because unbind sets the fragment field to
     * null before it detaches the listener.
     */
    private View datePickerLayoutView;

    /**
     * Plays the same role for date_picker_layout_2 as the field above does for the first layout.
     */
    private View datePickerLayout2View;

    public PatrolStatementFragment_ViewBinding(final PatrolStatementFragment target, View source) {
        this.target = target;

        target.datePickerMonth = Utils.findRequiredViewAsType(source, R.id.date_picker_month, "field 'datePickerMonth'",
                TextView.class);
        target.datePickerYear = Utils.findRequiredViewAsType(source, R.id.date_picker_year, "field 'datePickerYear'",
                TextView.class);
        View view;
        // A single lookup serves both the field and the listener, and its description names both
        // uses so a missing-view error points to each.
        view = Utils.findRequiredView(source, R.id.date_picker_layout, "field 'datePickerLayout' and method 'onClickListener'");
        // castView throws at once if the view under date_picker_layout is not a RelativeLayout,
        // rather than letting a bad cast surface later.
        target.datePickerLayout = Utils.castView(view, R.id.date_picker_layout, "field 'datePickerLayout'", RelativeLayout.class);
        datePickerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.datePickerMonthN = Utils.findRequiredViewAsType(source, R.id.date_picker_month_n, "field 'datePickerMonthN'",
                TextView.class);
        target.datePickerYearN = Utils.findRequiredViewAsType(source, R.id.date_picker_year_n, "field 'datePickerYearN'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.date_picker_layout_2, "field 'datePickerLayout2' and method 'onClickListener'");
        target.datePickerLayout2 = Utils.castView(view, R.id.date_picker_layout_2, "field 'datePickerLayout2'", RelativeLayout.class);
        datePickerLayout2View = view;
        // Uses the same handler as the first layout, so the fragment receives clickedView and must
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.datePickerHint1 = Utils.findRequiredViewAsType(source, R.id.date_picker_hint_1, "field 'datePickerHint1'",
                TextView.class);
        target.datePickerHint2 = Utils.findRequiredViewAsType(source, R.id.date_picker_hint_2, "field 'datePickerHint2'",
                TextView.class);
        target.datePickerMap = Utils.findRequiredViewAsType(source, R.id.date_picker_map, "field 'datePickerMap'",
                BarChart.class);
        target.datePickerMapEmpty = Utils.findRequiredViewAsType(source, R.id.date_picker_map_empty, "field 'datePickerMapEmpty'",
                TextView.class);
        target.datePickerMapList = Utils.findRequiredViewAsType(source, R.id.date_picker_map_list, "field 'datePickerMapList'",
                CustomListView.class);
        target.datePickerMapListBody = Utils.findRequiredViewAsType(source, R.id.date_picker_map_list_body, "field 'datePickerMapListBody'",
                RelativeLayout.class);
        target.datePickerMapCompanyName = Utils.findRequiredViewAsType(source, R.id.date_picker_map_company_name, "field 'datePickerMapCompanyName'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PatrolStatementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes any later unbind call reach the exception above.
        this.target = null;

        target.datePickerMonth = null;
        target.datePickerYear = null;
        target.datePickerLayout = null;
        target.datePickerMonthN = null;
        target.datePickerYearN = null;
        target.datePickerLayout2 = null;
        target.datePickerHint1 = null;
        target.datePickerHint2 = null;
        target.datePickerMap = null;
        target.datePickerMapEmpty = null;
        target.datePickerMapList = null;
        target.datePickerMapListBody = null;
        target.datePickerMapCompanyName = null;

        // Listeners are cleared through the cached views because the fragment's own fields were
        // already set to null above, and removing them stops the views from keeping the fragment
        // reachable after unbind.
        datePickerLayoutView.setOnClickListener(null);
        datePickerLayoutView = null;
        datePickerLayout2View.setOnClickListener(null);
        datePickerLayout2View = null;
    }
}
