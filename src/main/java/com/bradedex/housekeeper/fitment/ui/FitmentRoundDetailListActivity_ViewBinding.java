/*
 * Connects FitmentRoundDetailListActivity's bound fields and its scan-button click to views in the
 * inflated layout, and undoes both in unbind. Every lookup is required, so a layout lacking one of
 * these ids fails when binding instead of leaving a null field to fail later.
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

public class FitmentRoundDetailListActivity_ViewBinding implements Unbinder {
    private FitmentRoundDetailListActivity target;
    /**
     * Kept so that unbind can still reach the scan button and remove its listener after the
     * target's field has been cleared.
     */
    private View view2131303079;

    public FitmentRoundDetailListActivity_ViewBinding(FitmentRoundDetailListActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public FitmentRoundDetailListActivity_ViewBinding(FitmentRoundDetailListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTotalHouse = Utils.findRequiredViewAsType(source, R.id.tv_total_house, "field 'tvTotalHouse'", AppCompatTextView.class);
        target.tvNoRound = Utils.findRequiredViewAsType(source, R.id.tv_no_round, "field 'tvNoRound'", AppCompatTextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.tv_start_scan, "field 'tvStartScan' and method 'onViewClicked'");
        target.tvStartScan = Utils.castView(view, R.id.tv_start_scan, "field 'tvStartScan'", AppCompatTextView.class);
        view2131303079 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.common_loading_fail_layout = Utils.findRequiredView(source, R.id.common_loading_fail_layout, "field 'common_loading_fail_layout'");
    }

    @Override
    public void unbind() {
        FitmentRoundDetailListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalHouse = null;
        target.tvNoRound = null;
        target.llTitle = null;
        target.rvList = null;
        target.tvStartScan = null;
        target.ll = null;
        target.common_loading_fail_layout = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view2131303079.setOnClickListener(null);
        view2131303079 = null;
    }
}
