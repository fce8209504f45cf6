/*
 * Binds the password-change screen's three text inputs, its update button and its title bar onto
 * the activity, and clears them on unbind. No click listener is set here.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class PwdActivity_ViewBinding implements Unbinder {
    private PwdActivity target;

    public PwdActivity_ViewBinding(PwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PwdActivity_ViewBinding(PwdActivity target, View source) {
        this.target = target;

        // The id prefixes differ: the old and new inputs use et_, while the confirm input uses
        // ed_. A layout id change must keep these exact names.
        target.oldPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_old_pwd, "field 'oldPwd'", EditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_pwd, "field 'newPwd'", EditText.class);
        target.configerNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd_config_new_pwd, "field 'configerNewPwd'", EditText.class);
        // congigerUpdate is only found and cast to Button. Its click handling is not part of this
        // binding.
        target.congigerUpdate = Utils.findRequiredViewAsType(source, R.id.btn_pwd_config_update, "field 'congigerUpdate'", Button.class);
        // The title field maps to the titleBar id and uses the saas.report NavigationView class.
        target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    }

    @Override
    public void unbind() {
        PwdActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPwd = null;
        target.newPwd = null;
        target.configerNewPwd = null;
        target.congigerUpdate = null;
        target.title = null;
    }
}
