/*
 * Binds OrderCountFragment's loading layout and refresh layout from the inflated view. unbind
 * nulls both fields and throws if the bindings were already cleared. There are no click bindings
 * here, so nothing else needs detaching.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCountFragment_ViewBinding implements Unbinder {
    private OrderCountFragment target;

    public OrderCountFragment_ViewBinding(OrderCountFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderCountFragment target = this.target;
        // Calling unbind a second time finds target null and fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.scrollView = null;
    }
}
