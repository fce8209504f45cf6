/*
 * Connects ReportPollFragment's three view fields to the views with the matching ids in the given
 * root, and clears them again later. The constructor looks each one up as a required view of the
 * stated type, and unbind nulls them and drops the fragment reference.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportPollFragment_ViewBinding implements Unbinder {
    private ReportPollFragment target;

    public ReportPollFragment_ViewBinding(ReportPollFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReportPollFragment target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadLayout = null;
        target.refreshLayout = null;
    }
}
