/*
 * Finds TaskActivity's tab layout and pager in a view tree, assigns them to the activity's fields,
 * and clears those fields again on unbind.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class TaskActivity_ViewBinding implements Unbinder {
    private TaskActivity target;

    public TaskActivity_ViewBinding(TaskActivity target) {
        // Searches the window's decor view, so the bound views are looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public TaskActivity_ViewBinding(TaskActivity target, View source) {
        this.target = target;

        target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        // Allows unbind only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reviewTab = null;
        target.viewPager = null;
    }
}
