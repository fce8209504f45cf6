/*
 * Connects ProjectDetailActivity's annotated fields to views from its layout and routes taps on
 * the phone and detail links to onViewClicked. Construction resolves every view at once, and
 * unbind releases them all. The two clickable views are kept in their own fields so their
 * listeners can be removed later.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
    private ProjectDetailActivity target;
    private View viewContactPhone;
    private View viewDetail;

    /**
     * Uses the window's decor view as the root, so the layout must already be set before binding.
     */
    public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id or a view of the wrong type throws with the quoted
     * field name, instead of leaving the field null.
     */
    public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", AppCompatTextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", AppCompatTextView.class);
        target.tvTuiJieName = Utils.findRequiredViewAsType(source, R.id.tv_tui_jie_name, "field 'tvTuiJieName'", AppCompatTextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", AppCompatTextView.class);
        // tv_contact_phone is both a field and a click source, so it is found once, then cast,
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
        target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", AppCompatTextView.class);
        viewContactPhone = view;
        // The debouncing listener drops rapid repeat taps, so at most one onViewClicked runs for a
        // burst of quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvProjectInfo = Utils.findRequiredViewAsType(source, R.id.rv_project_info, "field 'rvProjectInfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
        viewDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvTime = null;
        target.tvCompany = null;
        target.tvProject = null;
        target.tvTuiJieName = null;
        target.tvProjectName = null;
        target.tvContactName = null;
        target.tvContactPhone = null;
        target.rvProjectInfo = null;
        target.tvDetail = null;
        target.rvDetail = null;
        target.scrollView = null;

        // Removing the listeners ends their references to the activity, so the views no longer
        // call into it after unbind.
        viewContactPhone.setOnClickListener(null);
        viewContactPhone = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;
    }
}
