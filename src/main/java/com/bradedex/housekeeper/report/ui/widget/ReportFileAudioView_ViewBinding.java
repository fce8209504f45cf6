/*
 * Connects ReportFileAudioView's gridView field in the ButterKnife style. The constructor looks up
 * the required view with id customGridView inside a source view and stores it on the target;
 * unbind clears both that field and this object's reference.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ReportFileAudioView_ViewBinding implements Unbinder {
    private ReportFileAudioView target;

    @UiThread
    public ReportFileAudioView_ViewBinding(ReportFileAudioView target) {
        // Uses the target view itself as the root for the lookup.
        this(target, target);
    }

    @UiThread
    public ReportFileAudioView_ViewBinding(ReportFileAudioView target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        ReportFileAudioView target = this.target;
        // A second unbind fails fast, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
