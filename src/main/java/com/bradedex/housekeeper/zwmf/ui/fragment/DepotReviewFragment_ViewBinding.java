/*
 * Looks up the depot review screen's list, loading, refresh, filter and condition views by id and
 * stores them in the fragment's fields. It routes clicks on the filter and clear text views to the
 * fragment's single onClick method. unbind undoes all of this. A lookup that finds no view fails
 * at once with an exception that carries the field description, so a layout missing any of these
 * ids cannot be bound.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepotReviewFragment_ViewBinding implements Unbinder {
    private DepotReviewFragment target;

    /**
     * These keep the two clickable views so unbind can detach their listeners after the fragment's
     * own fields have been nulled.
     */
    private View tvFilterView;
    private View tvClearView;

    public DepotReviewFragment_ViewBinding(final DepotReviewFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // One lookup serves both the field and the click listener, which is why the description
        // names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        // The debouncing listener drops a rapid repeated click. Both views forward to the same
        // onClick, so the fragment has to tell filter from clear by the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etApplyUser = Utils.findRequiredViewAsType(source, R.id.et_applyUser, "field 'etApplyUser'", EditText.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DepotReviewFragment target = this.target;
        // Clearing the target first makes unbind a one-shot call: a second call throws instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadLayout = null;
        target.refresh = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.etApplyUser = null;
        target.tvCondition = null;
        target.tvClear = null;
        target.llCondition = null;

        // The saved views are used here because target.tvFilter and target.tvClear were already
        // set to null above.
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
