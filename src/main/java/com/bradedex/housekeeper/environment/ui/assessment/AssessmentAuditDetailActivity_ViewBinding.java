/*
 * Binds the header text views, tab strip, app bar and pager of the assessment detail layout into
 * an AssessmentAuditDetailActivity, and clears them again on unbind. Unlike the audit screen's
 * binder it attaches no click listeners, so it holds no view references of its own.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AssessmentAuditDetailActivity_ViewBinding implements Unbinder {
    private AssessmentAuditDetailActivity target;

    /**
     * Searches the window's decor view, so the content view must be set first.
     */
    public AssessmentAuditDetailActivity_ViewBinding(AssessmentAuditDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing ID or a view of another class throws here, before the
     * activity uses any field.
     */
    public AssessmentAuditDetailActivity_ViewBinding(AssessmentAuditDetailActivity target, View source) {
        this.target = target;

        target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", AppCompatTextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", AppCompatTextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", AppCompatTextView.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", AppCompatTextView.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabSegment'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is cleared before the fields are nulled.
        AssessmentAuditDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAuditTime = null;
        target.tvProject = null;
        target.tvArea = null;
        target.tvSupplier = null;
        target.tvBusinessType = null;
        target.tabSegment = null;
        target.appBarLayout = null;
        target.viewPager = null;
    }
}
