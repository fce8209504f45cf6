/*
 * Connects ChooseFileView's gridView to the customGridView view inside a source view, and clears
 * it again on unbind. ChooseFileView.initView passes its inflated layout as the source. unbind may
 * be called only once.
 */
package com.bradedex.housekeeper.zwmf.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ChooseFileView_ViewBinding implements Unbinder {
    private ChooseFileView target;

    public ChooseFileView_ViewBinding(ChooseFileView target) {
        // With one argument, the target view itself is used as the search root.
        this(target, target);
    }

    public ChooseFileView_ViewBinding(ChooseFileView target, View source) {
        this.target = target;

        // Throws if no view with this id exists, or if it is not a MyGridView.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        ChooseFileView target = this.target;
        // A second unbind is an error, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
