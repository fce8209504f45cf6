/*
 * Binds views from the activity's layout to the activity's fields and routes two click targets to
 * its onViewClicked method. The constructor does every lookup and listener wiring at once, and
 * unbind later nulls those fields and detaches the listeners. Both steps share the target
 * reference and the two stored views, so unbind must run once, and only after construction.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

public class WaitFillInActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it so that a second unbind call is detected and rejected.
     */
    private WaitFillInActivity target;

    /**
     * These two views are kept only so unbind can remove their click listeners; the submit view is
     * not assigned to any field of the activity.
     */
    private View llLosePointView;
    private View tvSubmitView;

    /**
     * Searches the window's decor view, so the activity's content must already be set; any
     * required id missing from it makes the lookups below throw.
     */
    public WaitFillInActivity_ViewBinding(WaitFillInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaitFillInActivity_ViewBinding(final WaitFillInActivity target, View source) {
        this.target = target;

        // Each description string goes into the exception that is thrown when the id is missing or
        // the view has the wrong type, so the failure names the field that needed it.
        target.tvAreaCompany = Utils.findRequiredViewAsType(source, R.id.tv_areaCompany, "field 'tvAreaCompany'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvPatrolPlan = Utils.findRequiredViewAsType(source, R.id.tv_patrolPlan, "field 'tvPatrolPlan'", TextView.class);
        target.tvUploadReason = Utils.findRequiredViewAsType(source, R.id.tv_uploadReason, "field 'tvUploadReason'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_losePoint, "field 'llLosePoint' and method 'onViewClicked'");
        target.llLosePoint = Utils.castView(view, R.id.ll_losePoint, "field 'llLosePoint'", LinearLayout.class);
        llLosePointView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once; the clicked view is passed so both targets can share one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRoleListArea = Utils.findRequiredViewAsType(source, R.id.ll_roleListArea, "field 'llRoleListArea'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_notAgreeReason, "field 'etRemark'", EditText.class);
        target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_contentSize, "field 'tvContentSize'", TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
        // Only a listener is attached here, because no field of the activity holds the submit
        // view.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaitFillInActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAreaCompany = null;
        target.rootView = null;
        target.tvProject = null;
        target.tvPatrolPlan = null;
        target.tvUploadReason = null;
        target.llLosePoint = null;
        target.llRoleListArea = null;
        target.etRemark = null;
        target.tvContentSize = null;
        target.myGridView = null;

        // Removing the listeners drops the captured reference to the activity that each anonymous
        // listener holds, so the views no longer keep it reachable.
        llLosePointView.setOnClickListener(null);
        llLosePointView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
