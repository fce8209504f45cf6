/*
 * Binds a radio group and one radio button from a fragment's root view to its fields, then nulls
 * them on a single unbind.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HasRectifiedFragment_ViewBinding implements Unbinder {
    private HasRectifiedFragment target;

    public HasRectifiedFragment_ViewBinding(HasRectifiedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, so neither field
        // is left null once construction succeeds.
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radiogroup'", RadioGroup.class);
        target.filterHasRectified = Utils.findRequiredViewAsType(source, R.id.filterHasRectified, "field 'filterHasRectified'", RadioButton.class);
    }

    @Override
    public void unbind() {
        HasRectifiedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind fail at the check above.
        this.target = null;

        target.radiogroup = null;
        target.filterHasRectified = null;
    }
}
