/*
 * Connects the views of a ManagerAuditHistoryDetailActivity layout to the activity's fields and
 * clears them again. The constructor finds each id under a root view and assigns it to target.
 * unbind nulls the same fields and drops the held reference. No click handlers are attached here,
 * so unbinding only releases view references.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ManagerAuditHistoryDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; a null value doubles as the already-unbound marker.
     */
    private ManagerAuditHistoryDetailActivity target;

    public ManagerAuditHistoryDetailActivity_ViewBinding(ManagerAuditHistoryDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ManagerAuditHistoryDetailActivity_ViewBinding(ManagerAuditHistoryDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout, and the typed lookups also throw on a class mismatch. Once the
        // constructor returns, every field below is non-null.
        target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTimeoutTime = Utils.findRequiredViewAsType(source, R.id.tv_timeout_time, "field 'tvTimeoutTime'", TextView.class);
        target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", TextView.class);
        target.tvVerificationTime = Utils.findRequiredViewAsType(source, R.id.tv_verification_time, "field 'tvVerificationTime'", TextView.class);
        target.verificationResult = Utils.findRequiredViewAsType(source, R.id.verification_result, "field 'verificationResult'", TextView.class);
        target.tvVerificationResult = Utils.findRequiredViewAsType(source, R.id.tv_verification_result, "field 'tvVerificationResult'", TextView.class);
        target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", TextView.class);
        target.tvVerificationOpinion = Utils.findRequiredViewAsType(source, R.id.tv_verification_opinion, "field 'tvVerificationOpinion'", TextView.class);
        target.llApproved = Utils.findRequiredViewAsType(source, R.id.ll_approved, "field 'llApproved'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'tvHandlePerson'", TextView.class);
        target.tvUpgradePerson = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_person, "field 'tvUpgradePerson'", TextView.class);
        target.tvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tvManner'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvUpgradeTime = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_time, "field 'tvUpgradeTime'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ManagerAuditHistoryDetailActivity target = this.target;
        // Rejects a second call. target is moved to a local and the field nulled before anything
        // else, so any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so code that runs after
        // unbind must not touch them.
        target.splitLine = null;
        target.tvLocation = null;
        target.tvMoneyTitle = null;
        target.tvMoney = null;
        target.tvTimeoutTime = null;
        target.verification = null;
        target.tvVerificationTime = null;
        target.verificationResult = null;
        target.tvVerificationResult = null;
        target.opinion = null;
        target.tvVerificationOpinion = null;
        target.llApproved = null;
        target.llHeader = null;
        target.tvProjectName = null;
        target.tvHandlePerson = null;
        target.tvUpgradePerson = null;
        target.tvManner = null;
        target.tvReason = null;
        target.tvUpgradeTime = null;
        target.loading = null;
    }
}
