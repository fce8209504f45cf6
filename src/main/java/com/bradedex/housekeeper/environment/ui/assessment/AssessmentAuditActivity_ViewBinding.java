/*
 * Wires the views of the assessment audit screen into an AssessmentAuditActivity. The constructor
 * looks up each view by resource ID in a source view and stores it in the matching field of the
 * activity. Clicks on the submit, pass and not-pass views all go to the activity's single
 * onViewClicked handler, which must tell them apart by the clicked view. unbind reverses this and
 * can run only once per instance; the binder keeps its own references to the three clickable views
 * only so that unbind can detach their listeners.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AssessmentAuditActivity_ViewBinding implements Unbinder {
    private AssessmentAuditActivity target;

    private View tvSubmitView;
    private View imgPassView;
    private View imgNotPassView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this constructor runs, or the required lookups fail.
     */
    public AssessmentAuditActivity_ViewBinding(AssessmentAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the ID is absent from the source tree or the view is not of
     * the requested class, so a layout missing any of these IDs fails here rather than later with
     * a null field.
     */
    public AssessmentAuditActivity_ViewBinding(final AssessmentAuditActivity target, View source) {
        this.target = target;

        target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", AppCompatTextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", AppCompatTextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", AppCompatTextView.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", AppCompatTextView.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabSegment'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
        tvSubmitView = view;
        // The debouncing listener drops further clicks until the main thread has finished handling
        // the current one, so a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.img_pass, "field 'imgPass' and method 'onViewClicked'");
        target.imgPass = Utils.castView(view, R.id.img_pass, "field 'imgPass'", AppCompatImageView.class);
        imgPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_not_pass, "field 'imgNotPass' and method 'onViewClicked'");
        target.imgNotPass = Utils.castView(view, R.id.img_not_pass, "field 'imgNotPass'", AppCompatImageView.class);
        imgNotPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running again. Nulling the
        // fields lets the activity's view references go, and the listeners are removed because
        // each anonymous listener holds the activity.
        AssessmentAuditActivity target = this.target;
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
        target.viewPager = null;
        target.tvSubmit = null;
        target.appBarLayout = null;
        target.imgPass = null;
        target.imgNotPass = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        imgPassView.setOnClickListener(null);
        imgPassView = null;
        imgNotPassView.setOnClickListener(null);
        imgNotPassView = null;
    }
}
