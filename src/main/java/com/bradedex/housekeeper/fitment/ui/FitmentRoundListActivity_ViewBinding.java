/*
 * Connects FitmentRoundListActivity's bound fields and its scan-button click to views in the
 * inflated layout, and reverses both in unbind. Each lookup is required, so a layout missing one
 * of these ids fails as soon as binding runs.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FitmentRoundListActivity_ViewBinding implements Unbinder {
    private FitmentRoundListActivity target;
    /**
     * Kept so that unbind can reach the scan button and remove its listener after the target's
     * field is cleared.
     */
    private View view2131303079;

    public FitmentRoundListActivity_ViewBinding(FitmentRoundListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FitmentRoundListActivity_ViewBinding(FitmentRoundListActivity target, View source) {
        this.target = target;

        View view;
        // The scan button is looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, R.id.tv_start_scan, "field 'tvStartScan' and method 'onViewClicked'");
        target.tvStartScan = Utils.castView(view, R.id.tv_start_scan, "field 'tvStartScan'", AppCompatTextView.class);
        view2131303079 = view;
        // Debouncing ignores a repeat click that arrives before the first is handled, so a double
        // tap starts one scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTotalHouse = Utils.findRequiredViewAsType(source, R.id.tv_total_house, "field 'tvTotalHouse'", AppCompatTextView.class);
        target.tvNoRound = Utils.findRequiredViewAsType(source, R.id.tv_no_round, "field 'tvNoRound'", AppCompatTextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.common_loading_fail_layout = Utils.findRequiredView(source, R.id.common_loading_fail_layout, "field 'common_loading_fail_layout'");
    }

    @Override
    public void unbind() {
        FitmentRoundListActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartScan = null;
        target.tvTotalHouse = null;
        target.tvNoRound = null;
        target.llTitle = null;
        target.rvList = null;
        target.ll = null;
        target.common_loading_fail_layout = null;

        // Clearing the listener removes the anonymous listener's reference to the activity.
        view2131303079.setOnClickListener(null);
        view2131303079 = null;
    }
}
