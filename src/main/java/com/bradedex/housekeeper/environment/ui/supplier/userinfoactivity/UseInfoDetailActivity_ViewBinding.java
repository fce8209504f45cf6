/*
 * Attaches the views of a user-info detail layout to fields of UseInfoDetailActivity and detaches
 * them again through ButterKnife's Unbinder. The constructor fills the fields by resource id, and
 * unbind() nulls them once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.userinfoactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class UseInfoDetailActivity_ViewBinding implements Unbinder {
    private UseInfoDetailActivity target;

    /**
     * Uses the window decor view as the root to search, so the activity's layout must already be
     * in place.
     */
    public UseInfoDetailActivity_ViewBinding(UseInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UseInfoDetailActivity_ViewBinding(UseInfoDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.activity_user_info_navigationview, "field 'title'", NavigationView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.activity_user_info_image_head, "field 'imageHead'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_name, "field 'textName'", TextView.class);
        target.txCompany = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_company, "field 'txCompany'", TextView.class);
        target.textSex = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_sex, "field 'textSex'", TextView.class);
        target.textFenCompany = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_fen_company_more, "field 'textFenCompany'", TextView.class);
        target.textDepartment = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_department_more, "field 'textDepartment'", TextView.class);
        target.textPosition = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_position_more, "field 'textPosition'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_phone_more, "field 'textPhone'", TextView.class);
        target.textProject = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_project_more, "field 'textProject'", TextView.class);
        // The layout fields must be RelativeLayout, or the cast fails during binding.
        target.layoutFenCompany = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_fen_company, "field 'layoutFenCompany'", RelativeLayout.class);
        target.layoutDepartment = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_department, "field 'layoutDepartment'", RelativeLayout.class);
        target.layoutPosition = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_position, "field 'layoutPosition'", RelativeLayout.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        target.layoutProject = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_project, "field 'layoutProject'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UseInfoDetailActivity target = this.target;
        // A second unbind() throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views after unbinding, so later reads of these fields
        // return null.
        target.title = null;
        target.imageHead = null;
        target.textName = null;
        target.txCompany = null;
        target.textSex = null;
        target.textFenCompany = null;
        target.textDepartment = null;
        target.textPosition = null;
        target.textPhone = null;
        target.textProject = null;
        target.layoutFenCompany = null;
        target.layoutDepartment = null;
        target.layoutPosition = null;
        target.layoutPhone = null;
        target.layoutProject = null;
    }
}
