/*
 * Wires a detail screen's views into the fields of a ProcessDetailActivity and clears them again.
 * Each constructor looks up every required view by its resource id under a root view and assigns
 * it to the matching activity field. unbind() then nulls those fields and the stored target, so it
 * can run only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class ProcessDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), which marks the binding as
     * already cleared.
     */
    private ProcessDetailActivity target;

    public ProcessDetailActivity_ViewBinding(ProcessDetailActivity target) {
        // Searches the whole window's decor view, so the activity's layout must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ProcessDetailActivity_ViewBinding(ProcessDetailActivity target, View source) {
        this.target = target;
        // Each required lookup fails with an exception that includes the quoted field description
        // if the id is missing from the source tree or the view is not of the given class.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.dealpeople = Utils.findRequiredViewAsType(source, R.id.dealpeople, "field 'dealpeople'", TextView.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
        target.tv_checkdetails_Signed = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_Signed, "field 'tv_checkdetails_Signed'", TextView.class);
        target.rlDealdetail = Utils.findRequiredViewAsType(source, R.id.rl_process_detail_rl_dealdetail, "field 'rlDealdetail'", RelativeLayout.class);
        target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
        // Untyped lookup, so voiceAnim gets a plain View with no type check.
        target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
        target.tv_checkdetails_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_checkdetails_problem'", TextView.class);
        target.tv_replyWord = Utils.findRequiredViewAsType(source, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", RelativeLayout.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.rl_replyWordArea = Utils.findRequiredViewAsType(source, R.id.rl_replyWordArea, "field 'rl_replyWordArea'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProcessDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any second unbind() hit the guard above
        // instead of clearing the fields again.
        this.target = null;
        target.rootView = null;
        target.titleBar = null;
        target.dealpeople = null;
        target.callPhone = null;
        target.tv_checkdetails_Signed = null;
        target.rlDealdetail = null;
        target.voiceLayout = null;
        target.voiceAnim = null;
        target.voiceTime = null;
        target.tv_checkdetails_problem = null;
        target.tv_replyWord = null;
        target.resultLayout = null;
        target.result = null;
        target.rl_replyWordArea = null;
    }
}
