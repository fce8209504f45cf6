/*
 * Looks up the member detail screen's views by id and stores them in the activity's fields, then
 * nulls those fields on unbind. No listeners are attached here, so taps on agree and the delete
 * views are not routed by this binding. The NavigationView used is the one from the library widget
 * package, not the saas.report one used by the member list and password bindings.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    private MemberDetailActivity target;

    /**
     * Searches from the decor view, which requires the activity's layout to be set already.
     */
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type. Because
        // the lookups run in order, the first missing view stops the rest from being bound.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        target.tv_rigster_project = Utils.findRequiredViewAsType(source, R.id.tv_rigster_project, "field 'tv_rigster_project'", TextView.class);
        target.tv_rigster_department = Utils.findRequiredViewAsType(source, R.id.tv_rigster_department, "field 'tv_rigster_department'", TextView.class);
        // The names newMenberLayout and oldMenberLayout appear identically as layout ids and
        // activity fields, so renaming one means changing both sides together.
        target.newMenberLayout = Utils.findRequiredViewAsType(source, R.id.newMenberLayout, "field 'newMenberLayout'", LinearLayout.class);
        target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
        target.newMenberDelete = Utils.findRequiredViewAsType(source, R.id.newMenberDelete, "field 'newMenberDelete'", TextView.class);
        // The old-member views are bound alongside the new-member views, so both must exist in the
        // layout even if only one set is shown.
        target.oldMenberLayout = Utils.findRequiredViewAsType(source, R.id.oldMenberLayout, "field 'oldMenberLayout'", LinearLayout.class);
        target.oldMenberDelete = Utils.findRequiredViewAsType(source, R.id.oldMenberDelete, "field 'oldMenberDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberDetailActivity target = this.target;
        // A second call throws because the first unbind cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the activity stops holding its
        // views. Any newly bound field needs a matching line.
        target.titleBar = null;
        target.name = null;
        target.phone = null;
        target.position = null;
        target.tv_rigster_project = null;
        target.tv_rigster_department = null;
        target.newMenberLayout = null;
        target.agree = null;
        target.newMenberDelete = null;
        target.oldMenberLayout = null;
        target.oldMenberDelete = null;
    }
}
