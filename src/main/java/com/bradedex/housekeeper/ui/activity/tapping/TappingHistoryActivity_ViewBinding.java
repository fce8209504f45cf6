/*
 * Binds TappingHistoryActivity's list and refresh layout to views found under a root view, failing
 * at once with an exception naming the field if either id is missing or of another type, and
 * clears both on unbind.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TappingHistoryActivity_ViewBinding implements Unbinder {
    private TappingHistoryActivity target;

    public TappingHistoryActivity_ViewBinding(TappingHistoryActivity target) {
        // The window's decor view is the root, so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TappingHistoryActivity_ViewBinding(TappingHistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TappingHistoryActivity target = this.target;
        // unbind is single use; the second call throws because target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
