/*
 * Looks up three views in an inflated layout, stores them in a YesDayFragment's fields, and nulls
 * them again on unbind, which may run only once.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YesDayFragment_ViewBinding implements Unbinder {
    private YesDayFragment target;

    public YesDayFragment_ViewBinding(YesDayFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
        // allListView is filled from the fillListView id.
        target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YesDayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling first makes a second unbind throw above.
        this.target = null;

        target.loadLayout = null;
        target.scrollView = null;
        target.allListView = null;
    }
}
