/*
 * Binds the five views of the project selection layout to ProjectSelectActivity's fields by id and
 * clears them on unbind. Each lookup is required and type-checked, so a missing id or a view of
 * another type throws at construction with the field name in the message.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.bradedex.com.library.widget.NavigationView;

public class ProjectSelectActivity_ViewBinding implements Unbinder {
    private ProjectSelectActivity target;

    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rlvProjectSelect = Utils.findRequiredViewAsType(source, R.id.rlv_project_select, "field 'rlvProjectSelect'", RecyclerView.class);
        target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectSelectActivity target = this.target;
        // Clearing the target before the fields makes any later unbind throw rather than run
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtSearch = null;
        target.llytNoData = null;
        target.rlvProjectSelect = null;
        target.stfRefresh = null;
    }
}
