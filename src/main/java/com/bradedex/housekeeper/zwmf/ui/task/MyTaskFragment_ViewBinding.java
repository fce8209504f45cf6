/*
 * Binds MyTaskFragment's list and refresh layout from an inflated view and clears them again on
 * unbind.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTaskFragment_ViewBinding implements Unbinder {
    private MyTaskFragment target;

    public MyTaskFragment_ViewBinding(MyTaskFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or has the wrong
        // type, so a layout mismatch fails at bind time.
        target.allListView = Utils.findRequiredViewAsType(source, R.id.all_list_view, "field 'allListView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyTaskFragment target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allListView = null;
        target.scrollView = null;
    }
}
