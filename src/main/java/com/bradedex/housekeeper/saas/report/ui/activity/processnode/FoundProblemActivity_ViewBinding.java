/*
 * Connects a FoundProblemActivity to the views of its layout and later disconnects them. The
 * constructor looks up each view by resource id under a source view and stores it in the matching
 * field of the activity. unbind() reverses this by nulling every one of those fields. Views must
 * exist when the binding is created, and unbind() may run only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class FoundProblemActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); its null value is what marks the binding as
     * already released.
     */
    private FoundProblemActivity target;

    /**
     * Searches the window's decor view, so the activity's content layout must already be set or
     * the required lookups fail.
     */
    public FoundProblemActivity_ViewBinding(FoundProblemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FoundProblemActivity_ViewBinding(FoundProblemActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing or the view has the
        // wrong type; the quoted text names the field for that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
        // The description text uses the field name, not the id, so an error here reports
        // 'tx_deal_people' even though the id looked up is dealpeople.
        target.tx_deal_people = Utils.findRequiredViewAsType(source, R.id.dealpeople, "field 'tx_deal_people'", TextView.class);
        target.tx_deal_person = Utils.findRequiredViewAsType(source, R.id.tx_deal_person, "field 'tx_deal_person'", TextView.class);
        target.tv_check_details_project = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_project, "field 'tv_check_details_project'", TextView.class);
        target.tv_check_details_type = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_type, "field 'tv_check_details_type'", TextView.class);
        target.tv_check_details_area = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_area, "field 'tv_check_details_area'", TextView.class);
        target.tv_check_details_Signed = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_Signed, "field 'tv_check_details_Signed'", TextView.class);
        target.tv_check_details_problem = Utils.findRequiredViewAsType(source, R.id.tv_checkdetails_problem, "field 'tv_check_details_problem'", TextView.class);
        target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
        // Bound as a plain View with no type check, so any view with this id is accepted.
        target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
        target.grabSingleButton = Utils.findRequiredViewAsType(source, R.id.grab_single_button, "field 'grabSingleButton'", TextView.class);
        target.grabSingleBg = Utils.findRequiredViewAsType(source, R.id.grab_single_bg, "field 'grabSingleBg'", RelativeLayout.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.activity_found_problem_mygridview, "field 'myGridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears the stored target first, so a second call finds null and throws instead
        // of clearing twice.
        FoundProblemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null; code running after unbind must not touch
        // them.
        target.titleBar = null;
        target.rootView = null;
        target.callPhone = null;
        target.tx_deal_people = null;
        target.tx_deal_person = null;
        target.tv_check_details_project = null;
        target.tv_check_details_type = null;
        target.tv_check_details_area = null;
        target.tv_check_details_Signed = null;
        target.tv_check_details_problem = null;
        target.voiceLayout = null;
        target.voiceAnim = null;
        target.voiceTime = null;
        target.grabSingleButton = null;
        target.grabSingleBg = null;
        target.myGridView = null;
    }
}
