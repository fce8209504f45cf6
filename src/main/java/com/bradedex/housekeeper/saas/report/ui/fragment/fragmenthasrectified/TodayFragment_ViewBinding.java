/*
 * Looks up three required views in a TodayFragment's layout, stores them in its fields, and nulls
 * those fields again when unbind is called.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayFragment_ViewBinding implements Unbinder {

    private TodayFragment target;

    public TodayFragment_ViewBinding(TodayFragment target, View source) {
        this.target = target;
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
        // The list field takes the view whose id is fillListView; a missing or wrongly typed view
        // makes the lookup throw, naming the field.
        target.allListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'allListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TodayFragment target = this.target;
        // Because target is cleared below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayout = null;
        target.scrollView = null;
        target.allListView = null;
    }
}
