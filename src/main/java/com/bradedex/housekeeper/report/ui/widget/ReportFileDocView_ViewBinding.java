/*
 * Connects ReportFileDocView's gridView field in the ButterKnife style. The constructor finds the
 * required view with id customGridView in the source view and assigns it to the target; unbind
 * releases the field and the target reference.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ReportFileDocView_ViewBinding implements Unbinder {
    private ReportFileDocView target;

    @UiThread
    public ReportFileDocView_ViewBinding(ReportFileDocView target) {
        // Uses the target as its own lookup root.
        this(target, target);
    }

    @UiThread
    public ReportFileDocView_ViewBinding(ReportFileDocView target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        ReportFileDocView target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
