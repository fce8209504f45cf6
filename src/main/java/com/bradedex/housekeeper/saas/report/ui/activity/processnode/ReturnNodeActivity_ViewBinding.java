/*
 * Wires the views of a ReturnNodeActivity layout into that activity's fields and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up each required view by
 * resource id inside a source view and assigns it to the matching field. unbind releases the held
 * activity and nulls every field. Binding must happen after the layout is set, and unbind may run
 * only once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class ReturnNodeActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null marks the bindings as already cleared, which
     * unbind checks.
     */
    private ReturnNodeActivity target;

    public ReturnNodeActivity_ViewBinding(ReturnNodeActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnNodeActivity_ViewBinding(ReturnNodeActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the quoted field if the id is absent or the
        // view has another type, so a layout change that drops one of these ids fails at bind
        // time.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.displayView = Utils.findRequiredViewAsType(source, R.id.displayView, "field 'displayView'", LinearLayout.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", PhotoView.class);
        // Ids do not always match field names: deal_people comes from dealpeople, and the
        // tv_check_details fields come from tv_checkdetails ids.
        target.deal_people = Utils.findRequiredViewAsType(source, R.id.dealpeople, "field 'deal_people'", TextView.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
        target.tv_check_details_Signed = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_Signed, "field 'tv_check_details_Signed'", TextView.class);
        target.tv_check_details_end = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_end, "field 'tv_check_details_end'", TextView.class);
        target.tv_check_details_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_check_details_problem'", TextView.class);

        target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.activity_delay_progress_mygridview, "field 'myGridView'", MyGridView.class);
        // voiceAnim and view_end are fetched without a type cast, so they are held as plain View.
        target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
        target.endLayout = Utils.findRequiredViewAsType(source, R.id.endLayout, "field 'endLayout'", RelativeLayout.class);
        target.tv_work_order = Utils.findRequiredViewAsType(source, R.id.tv_work_order, "field 'tv_work_order'", TextView.class);
        target.tv_play_record = Utils.findRequiredViewAsType(source, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
        target.view_end = Utils.findRequiredView(source, R.id.view_end, "field 'view_end'");
        target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReturnNodeActivity target = this.target;
        // A second unbind call throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds a reference to the activity.
        this.target = null;

        target.rootView = null;
        target.titleBar = null;
        target.displayView = null;
        target.enlarge = null;
        target.deal_people = null;
        target.callPhone = null;
        target.tv_check_details_Signed = null;
        target.tv_check_details_end = null;
        target.tv_check_details_problem = null;

        target.voiceLayout = null;
        target.myGridView = null;
        target.voiceAnim = null;
        target.voiceTime = null;
        target.endLayout = null;

        target.tv_work_order = null;
        target.tv_play_record = null;
        target.view_end = null;
        target.rl_record = null;
    }
}
