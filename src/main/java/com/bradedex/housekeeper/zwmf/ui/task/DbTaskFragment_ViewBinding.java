/*
 * Connects DbTaskFragment's allListView and scrollView to the views in the inflated layout by id,
 * and clears both fields on unbind. This is why those @BindView fields cannot be private.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DbTaskFragment_ViewBinding implements Unbinder {
    private DbTaskFragment target;

    public DbTaskFragment_ViewBinding(DbTaskFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the requested type.
        target.allListView = Utils.findRequiredViewAsType(source, R.id.allListView, "field 'allListView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DbTaskFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allListView = null;
        target.scrollView = null;
    }
}
