package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the scan pool layout's list, loading and refresh views by id and assigns them to the
 * fragment's fields, failing at once if any id is missing. unbind clears them.
 */
public class ScanPoolFragment_ViewBinding implements Unbinder {
    private ScanPoolFragment target;

    public ScanPoolFragment_ViewBinding(ScanPoolFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ScanPoolFragment target = this.target;
        // unbind works only once: clearing the target makes a second call throw instead of writing
        // to a detached fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadLayout = null;
        target.refresh = null;
    }
}
