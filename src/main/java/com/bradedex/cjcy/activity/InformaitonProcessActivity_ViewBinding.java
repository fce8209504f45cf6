/*
 * Copies views from a layout into the fields of an InformaitonProcessActivity and later clears
 * them again, in the form ButterKnife generates for @BindView fields. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor accepts any root view,
 * so the same lookups can run against another hierarchy. unbind nulls every bound field and the
 * stored target, and it may succeed only once per binding object.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.bradedex.com.library.widget.NavigationView;

/**
 * Holds the link between the activity and its bound views so that unbind can undo the
 * constructor's assignments.
 */
public class InformaitonProcessActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is kept so unbind can reach those fields, and it is set
     * to null there to mark the binding as released.
     */
    private InformaitonProcessActivity target;

    /**
     * Uses the decor view as the root, so the activity's content view must already be set or the
     * required lookups fail.
     */
    public InformaitonProcessActivity_ViewBinding(InformaitonProcessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the id under source and casts the view to the given class.
     * findRequiredViewAsType throws if the view is missing or has another type, and the quoted
     * field name is what appears in that error.
     */
    public InformaitonProcessActivity_ViewBinding(InformaitonProcessActivity target, View source) {
        this.target = target;

        // The assignments are independent of one another, so their order does not matter; a
        // failure at any line leaves the later fields unset.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.rlytProject = Utils.findRequiredViewAsType(source, R.id.rlyt_project, "field 'rlytProject'", RelativeLayout.class);
        target.tvCheckInformationName = Utils.findRequiredViewAsType(source, R.id.tv_check_information_name, "field 'tvCheckInformationName'", TextView.class);
        target.tvCheckInformationNum = Utils.findRequiredViewAsType(source, R.id.tv_check_information_num, "field 'tvCheckInformationNum'", TextView.class);
        target.tvCheckInformationConnectTime = Utils.findRequiredViewAsType(source, R.id.tv_check_information_connect_time, "field 'tvCheckInformationConnectTime'", TextView.class);
        target.tvConnectAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_address, "field 'tvConnectAddress'", TextView.class);
        target.tvHandOverName = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_name, "field 'tvHandOverName'", TextView.class);
        target.tvHandOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_hand_over_number, "field 'tvHandOverNumber'", TextView.class);
        target.tvJoinName = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tvJoinName'", TextView.class);
        target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
        target.tvInformationIsFull = Utils.findRequiredViewAsType(source, R.id.tv_information_is_full, "field 'tvInformationIsFull'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvSubmitterName = Utils.findRequiredViewAsType(source, R.id.tv_submitter_name, "field 'tvSubmitterName'", TextView.class);
        target.tvCourseCheck = Utils.findRequiredViewAsType(source, R.id.tv_course_check, "field 'tvCourseCheck'", TextView.class);
        target.rlvApprovalRecycler = Utils.findRequiredViewAsType(source, R.id.rlv_approval_recycler, "field 'rlvApprovalRecycler'", RecyclerView.class);
        target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        // These two use findRequiredView without a cast because the target fields are declared as
        // plain View.
        target.viewInformationTop = Utils.findRequiredView(source, R.id.view_information_top, "field 'viewInformationTop'");
        target.viewInformationBottom = Utils.findRequiredView(source, R.id.view_information_bottom, "field 'viewInformationBottom'");
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the binding can drop its own reference while the view
        // fields are still reachable through the local.
        InformaitonProcessActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer holds the activity even though the
        // rest of the method still works through the local.
        this.target = null;

        // Releases every view reference set in the constructor. After this, any use of a bound
        // field in the activity hits null.
        target.tvName = null;
        target.tvTime = null;
        target.tvState = null;
        target.rlytProject = null;
        target.tvCheckInformationName = null;
        target.tvCheckInformationNum = null;
        target.tvCheckInformationConnectTime = null;
        target.tvConnectAddress = null;
        target.tvHandOverName = null;
        target.tvHandOverNumber = null;
        target.tvJoinName = null;
        target.tvJoinNumber = null;
        target.tvInformationIsFull = null;
        target.tvRemarks = null;
        target.tvSubmitterName = null;
        target.tvCourseCheck = null;
        target.rlvApprovalRecycler = null;
        target.stfRefresh = null;
        target.titleBar = null;
        target.viewInformationTop = null;
        target.viewInformationBottom = null;
    }
}
