/*
 * Binds the activity's four input views and its save button by id and routes save clicks to
 * onViewClicked through a debouncing listener. The constructor fills the activity's fields, and
 * unbind clears them along with the listener.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.suke.widget.SwitchButton;

public class EditReceivingAccountActivity_ViewBinding implements Unbinder {
    private EditReceivingAccountActivity target;

    private View tvSaveView;

    /**
     * Looks up views under the window's decor view, so the layout must already be set; otherwise
     * the required-view lookups fail.
     */
    public EditReceivingAccountActivity_ViewBinding(EditReceivingAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditReceivingAccountActivity_ViewBinding(EditReceivingAccountActivity target,
                                                    View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
        target.etReceivingName = Utils.findRequiredViewAsType(source, R.id.et_receiving_name, "field 'etReceivingName'", AppCompatEditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", AppCompatEditText.class);
        target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", SwitchButton.class);
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", AppCompatTextView.class);
        // Kept so that unbind can detach the click listener from the same view.
        tvSaveView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive while an earlier one is
        // still being handled, which limits duplicate add or edit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditReceivingAccountActivity target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.etReceivingName = null;
        target.etBank = null;
        target.switchDefault = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;


        this.target = null;
    }
}
