/*
 * Connects FeeMessageActivity's three view fields to the views with their layout ids, and clears
 * them again on unbind. The binding keeps its target only until unbind, and a second unbind fails.
 */
package com.bradedex.housekeeper.ui.activity.msg.fee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeeMessageActivity_ViewBinding implements Unbinder {
    private FeeMessageActivity target;

    public FeeMessageActivity_ViewBinding(FeeMessageActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FeeMessageActivity_ViewBinding(FeeMessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeeMessageActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_msg_list = null;
        target.loadLayout = null;
        target.scrollView = null;
    }
}
