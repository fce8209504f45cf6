/*
 * Binds DepartmentSelectActivity's view fields to views found by id in a layout, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so it
 * only finds these views once the content view has been set. Unbind may run only once per binding.
 */
package com.bradedex.housekeeper.ui.activity.fragmentcount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class DepartmentSelectActivity_ViewBinding implements Unbinder {
    private DepartmentSelectActivity target;

    public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target) {
        // Using the decor view as the search root means every id below is looked up in the whole
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the result to the given class. A missing
        // view fails here, and the quoted field name appears in the error message.
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.rvRegisterDepartment = Utils.findRequiredViewAsType(source, R.id.rv_registerDepartment, "field 'rvRegisterDepartment'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        DepartmentSelectActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_all = null;
        target.rvRegisterDepartment = null;
        target.titleBar = null;
        target.scrollView = null;
        target.loadLayout = null;
    }
}
