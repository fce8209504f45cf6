/*
 * Connects StaffEquipmentListFragment's annotated fields to views found by id in the inflated
 * layout, and throws with a message naming the field if a required view is missing or has the
 * wrong type. The tv_filter and tv_clear views also get debouncing click listeners that forward to
 * the fragment's onClick. The constructor does all the binding; unbind undoes it and may be called
 * only once.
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

public class StaffEquipmentListFragment_ViewBinding implements Unbinder {
    private StaffEquipmentListFragment target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131302311;
    private View view2131302126;

    public StaffEquipmentListFragment_ViewBinding(final StaffEquipmentListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // The view is looked up first and cast afterwards because the same object is stored for
        // listener cleanup and also assigned to the field.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view2131302311 = view;
        // ButterKnife's debouncing wrapper drops a second tap that arrives before the first has
        // been handled, so a quick double tap does not start two chooser activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view2131302126 = view;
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
        StaffEquipmentListFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching the click listeners stops the binding and the views
        // from holding on to the fragment after its view is destroyed.
        target.recyclerView = null;
        target.loadLayout = null;
        target.refresh = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.etName = null;
        target.tvCondition = null;
        target.tvClear = null;
        target.llCondition = null;

        view2131302311.setOnClickListener(null);
        view2131302311 = null;
        view2131302126.setOnClickListener(null);
        view2131302126 = null;
    }
}
