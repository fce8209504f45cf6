/*
 * Finds three views in a fragment's root view, stores them in the fragment's fields, and clears
 * those fields on unbind. The constructor must run on the inflated root before the fields are
 * used, and unbind works only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColleaguesWorkOrderFragment_ViewBinding implements Unbinder {
    private ColleaguesWorkOrderFragment target;

    public ColleaguesWorkOrderFragment_ViewBinding(ColleaguesWorkOrderFragment target, View source) {
        this.target = target;

        // The RecyclerView with id fillListView goes into waitListView, and the lookup throws if
        // it is missing or of another type.
        target.waitListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'waitListView'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ColleaguesWorkOrderFragment target = this.target;
        // Calling unbind a second time finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waitListView = null;
        target.loadLayout = null;
        target.scrollView = null;
    }
}
