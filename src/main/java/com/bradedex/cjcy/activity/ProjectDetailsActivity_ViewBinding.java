/*
 * Looks up each view of the project details layout by id and stores it in the matching
 * package-visible field of ProjectDetailsActivity, then clears those fields again on unbind. Every
 * lookup is required, so a layout missing any of the nine ids, or holding one with a different
 * type, throws at construction with a message naming the field. The one-argument constructor
 * searches the activity window's decor view, so it must run after the content view is set.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which marks the binding as cleared.
     */
    private ProjectDetailsActivity target;

    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
        this.target = target;

        // statusBarView is typed as a plain View, so it is the only lookup done without a type
        // check.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.tvProjectDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_project_details_name, "field 'tvProjectDetailsName'", TextView.class);
        target.tvProjectDetailsNick = Utils.findRequiredViewAsType(source, R.id.tv_project_details_nick, "field 'tvProjectDetailsNick'", TextView.class);
        target.tvProjectDetailsId = Utils.findRequiredViewAsType(source, R.id.tv_project_details_id, "field 'tvProjectDetailsId'", TextView.class);
        target.tvProjectDetailsPeriods = Utils.findRequiredViewAsType(source, R.id.tv_project_details_periods, "field 'tvProjectDetailsPeriods'", TextView.class);
        target.tvProjectDetailsTower = Utils.findRequiredViewAsType(source, R.id.tv_project_details_tower, "field 'tvProjectDetailsTower'", TextView.class);
        target.tvProjectDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_project_details_time, "field 'tvProjectDetailsTime'", TextView.class);
        target.rlvProjectTime = Utils.findRequiredViewAsType(source, R.id.rlv_project_time, "field 'rlvProjectTime'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.titleBar = null;
        target.tvProjectDetailsName = null;
        target.tvProjectDetailsNick = null;
        target.tvProjectDetailsId = null;
        target.tvProjectDetailsPeriods = null;
        target.tvProjectDetailsTower = null;
        target.tvProjectDetailsTime = null;
        target.rlvProjectTime = null;
    }
}
