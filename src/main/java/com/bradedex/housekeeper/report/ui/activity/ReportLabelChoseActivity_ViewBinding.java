/*
 * Connects ReportLabelChoseActivity's annotated fields to the views in its layout and sends clicks
 * on the search and confirm buttons to onViewClicked. The constructor looks up each required view
 * under source and assigns it to the activity. unbind later clears those fields, detaches both
 * listeners, and may be called only once.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportLabelChoseActivity_ViewBinding implements Unbinder {
    private ReportLabelChoseActivity target;

    private View txSearchBtnView;
    private View sureUpdateView;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set when this runs.
     */
    public ReportLabelChoseActivity_ViewBinding(ReportLabelChoseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportLabelChoseActivity_ViewBinding(final ReportLabelChoseActivity target, View source) {
        this.target = target;

        // A required lookup throws, with a message naming the field, when the layout has no view
        // with that id.
        target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
        target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
        // The view is also kept here so that unbind can still remove its listener after the
        // activity field has been nulled.
        txSearchBtnView = view;
        // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
        // double tap on a button reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.sure_update, "field 'sureUpdate' and method 'onViewClicked'");
        target.sureUpdate = Utils.castView(view, R.id.sure_update, "field 'sureUpdate'", TextView.class);
        sureUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportLabelChoseActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearchInput = null;
        target.txSearchBtn = null;
        target.line = null;
        target.searchLayout = null;
        target.rvList = null;
        target.loadLayout = null;
        target.sureUpdate = null;

        txSearchBtnView.setOnClickListener(null);
        txSearchBtnView = null;
        sureUpdateView.setOnClickListener(null);
        sureUpdateView = null;


    }
}
