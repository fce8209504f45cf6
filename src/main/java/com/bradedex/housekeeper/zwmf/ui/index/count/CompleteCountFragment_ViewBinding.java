/*
 * Binds CompleteCountFragment's list and refresh layout from the inflated view, and sends taps on
 * the filter view to its onClick through a debouncing listener. unbind clears those fields and
 * that listener. The loading layout and the time label are not handled here, because the fragment
 * looks them up itself.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteCountFragment_ViewBinding implements Unbinder {
    private CompleteCountFragment target;

    /**
     * Kept so that unbind can detach the click listener from the filter view.
     */
    private View view2;

    public CompleteCountFragment_ViewBinding(final CompleteCountFragment target, View source) {
        this.target = target;

        View view;
        target.allListView = Utils.findRequiredViewAsType(source, R.id.allList_view, "field 'allListView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.filter, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompleteCountFragment target = this.target;
        // Calling unbind a second time finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allListView = null;
        target.scrollView = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
