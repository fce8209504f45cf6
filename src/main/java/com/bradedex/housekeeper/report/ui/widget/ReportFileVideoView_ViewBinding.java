/*
 * Connects ReportFileVideoView's gridView field in the ButterKnife style. The constructor finds
 * the required customGridView view in a source view and assigns it; unbind clears that field and
 * drops the target so the binding cannot be reused.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ReportFileVideoView_ViewBinding implements Unbinder {
    private ReportFileVideoView target;

    @UiThread
    public ReportFileVideoView_ViewBinding(ReportFileVideoView target) {
        // Searches for the view inside the target itself.
        this(target, target);
    }

    @UiThread
    public ReportFileVideoView_ViewBinding(ReportFileVideoView target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        ReportFileVideoView target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
