/*
 * Wires the views of a ManagerAuditDetailActivity layout into the activity's fields and detaches
 * them again later. The constructor looks up each id under a root view and stores the match in the
 * field of target with the same name. It also attaches a debounced click handler to the iv_push
 * view that forwards to target.onPushAudit. unbind reverses all of this. The binding must be
 * created after the activity's content view exists, because lookups start from the window, and
 * unbind may be called only once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ManagerAuditDetailActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private ManagerAuditDetailActivity target;

    /**
     * Kept apart from target.ivPush so unbind can still remove the click listener after the
     * activity's field has been nulled.
     */
    private View ivPushView;

    public ManagerAuditDetailActivity_ViewBinding(ManagerAuditDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; if no content view is set yet, the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ManagerAuditDetailActivity_ViewBinding(final ManagerAuditDetailActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException naming the field when the id is
        // absent, and the AsType variant also throws when the view has a different class. A layout
        // missing any of these ids therefore fails here, not later with a null field.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llAuditOpinion = Utils.findRequiredViewAsType(source, R.id.ll_audit_opinion, "field 'llAuditOpinion'", LinearLayout.class);
        target.llFuncation = Utils.findRequiredViewAsType(source, R.id.ll_funcation, "field 'llFuncation'", LinearLayout.class);
        // Looked up as a plain View first because the same instance serves both the typed field
        // and the listener; the description names both uses, so a missing id reports them
        // together.
        View iv_push = Utils.findRequiredView(source, R.id.iv_push, "field 'ivPush' and method 'onPushAudit'");
        target.ivPush = Utils.castView(iv_push, R.id.iv_push, "field 'ivPush'", TextView.class);
        ivPushView = iv_push;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
        // its posted re-enable, so a quick double tap calls onPushAudit only once.
        iv_push.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPushAudit(clickedView);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'tvHandlePerson'", TextView.class);
        target.tvUpgradePerson = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_person, "field 'tvUpgradePerson'", TextView.class);
        target.tvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tvManner'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvUpgradeTime = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_time, "field 'tvUpgradeTime'", TextView.class);
        target.rbAudit = Utils.findRequiredViewAsType(source, R.id.rb_audit, "field 'rbAudit'", RadioButton.class);
        target.rbUnaudit = Utils.findRequiredViewAsType(source, R.id.rb_unaudit, "field 'rbUnaudit'", RadioButton.class);
        target.rgAudit = Utils.findRequiredViewAsType(source, R.id.rg_audit, "field 'rgAudit'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        ManagerAuditDetailActivity target = this.target;
        // Fails fast on a second call instead of doing nothing. target is read into a local and
        // the field is cleared first, so the rest of the method works on the local copy and any
        // repeat call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.recyclerView = null;
        target.llHeader = null;
        target.etRemark = null;
        target.llAuditOpinion = null;
        target.llFuncation = null;
        target.ivPush = null;
        target.loading = null;
        target.rlBottomLayout = null;
        target.tvProjectName = null;
        target.tvHandlePerson = null;
        target.tvUpgradePerson = null;
        target.tvManner = null;
        target.tvReason = null;
        target.tvUpgradeTime = null;
        target.rbAudit = null;
        target.rbUnaudit = null;
        target.rgAudit = null;

        // Removing the listener drops the view's reference to the anonymous handler, which
        // captured target, so the view no longer reaches the activity.
        ivPushView.setOnClickListener(null);
        ivPushView = null;
    }
}
