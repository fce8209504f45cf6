/*
 * Binds the views of a PatrolStatCaleFragment layout to the fragment's fields and sends clicks on
 * the date picker layout to its onClickListener method, following ButterKnife's Unbinder contract.
 * The constructor must run once the fragment's view exists, because each required lookup throws if
 * its id is missing from source. unbind then clears those fields and the click listener, and it
 * may be called only once.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.sign_calender.DatePicker2;

public class PatrolStatCaleFragment_ViewBinding implements Unbinder {
    private PatrolStatCaleFragment target;

    /**
     * Kept only so unbind can detach the click listener, since the fragment has no field for this
     * layout.
     */
    private View datePickerLayoutView;

    public PatrolStatCaleFragment_ViewBinding(final PatrolStatCaleFragment target, View source) {
        this.target = target;

        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'",
                DatePicker2.class);
        target.datePickerLeak = Utils.findRequiredViewAsType(source, R.id.date_picker_leak, "field 'datePickerLeak'",
                TextView.class);
        target.datePickerPost = Utils.findRequiredViewAsType(source, R.id.date_picker_post, "field 'datePickerPost'",
                TextView.class);
        target.datePickerNormal = Utils.findRequiredViewAsType(source, R.id.date_picker_normal, "field 'datePickerNormal'",
                TextView.class);
        target.datePickerMonth = Utils.findRequiredViewAsType(source, R.id.date_picker_month, "field 'datePickerMonth'",
                TextView.class);
        target.datePickerYear = Utils.findRequiredViewAsType(source, R.id.date_picker_year, "field 'datePickerYear'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.date_picker_layout, "method 'onClickListener'");
        datePickerLayoutView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // debounced click is still being handled, so a fast double tap calls onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PatrolStatCaleFragment target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.datePicker = null;
        target.datePickerLeak = null;
        target.datePickerPost = null;
        target.datePickerNormal = null;
        target.datePickerMonth = null;
        target.datePickerYear = null;

        datePickerLayoutView.setOnClickListener(null);
        datePickerLayoutView = null;
    }
}
