/*
 * Binds ProjectMessageActivity's single RecyclerView field to its layout view and clears it on
 * unbind.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ProjectMessageActivity_ViewBinding implements Unbinder {
    private ProjectMessageActivity target;

    /**
     * Uses the window's decor view as the lookup root, so binding must happen after the layout is
     * set.
     */
    public ProjectMessageActivity_ViewBinding(ProjectMessageActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public ProjectMessageActivity_ViewBinding(ProjectMessageActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectMessageActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
