/*
 * Connects FeeMessageItemActivity's three view fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.bradedex.housekeeper.ui.activity.msg.fee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeeMessageItemActivity_ViewBinding implements Unbinder {
    private FeeMessageItemActivity target;

    public FeeMessageItemActivity_ViewBinding(FeeMessageItemActivity target) {
        // When only the activity is given, the views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FeeMessageItemActivity_ViewBinding(FeeMessageItemActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the expected type, and the
        // message names the field.
        target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeeMessageItemActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_msg_list = null;
        target.loadLayout = null;
        target.scrollView = null;
    }
}
