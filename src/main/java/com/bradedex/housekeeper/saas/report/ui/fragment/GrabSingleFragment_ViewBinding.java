/*
 * Binds the three views GrabSingleFragment uses, its RecyclerView, LoadingLayout and
 * SmartRefreshLayout, by looking them up by id in the source view at construction. unbind clears
 * them again. The binding holds the fragment only until unbind, which may be called once.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrabSingleFragment_ViewBinding implements Unbinder {
    private GrabSingleFragment target;

    public GrabSingleFragment_ViewBinding(GrabSingleFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.grabSingleListView = Utils.findRequiredViewAsType(source, R.id.grab_single_list_view, "field 'grabSingleListView'", RecyclerView.class);
        target.grabSingleLoadLayout = Utils.findRequiredViewAsType(source, R.id.grab_single_load_layout, "field 'grabSingleLoadLayout'", LoadingLayout.class);
        target.grabSingleFragment = Utils.findRequiredViewAsType(source, R.id.grab_single_fragment, "field 'grabSingleFragment'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GrabSingleFragment target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grabSingleListView = null;
        target.grabSingleLoadLayout = null;
        target.grabSingleFragment = null;
    }
}
