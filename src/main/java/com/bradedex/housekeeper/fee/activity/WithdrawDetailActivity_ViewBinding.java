/*
 * Binds WithdrawDetailActivity's two edit boxes and sends clicks on tv_btn to the target's
 * no-argument onViewClicked. The button itself is not stored on the target; only this binding
 * keeps it, so unbind can detach the listener. unbind may run only once.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
    private WithdrawDetailActivity target;

    private View tvBtnClick;

    public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
        this.target = target;

        View view;
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", AppCompatEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
        // Only the click method is needed here, so the view is kept in tvBtnClick and not cast to
        // a field type.
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        tvBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped, because the handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etName = null;

        // The listener is removed through the saved view, since the target has no field for this
        // button.
        tvBtnClick.setOnClickListener(null);
        tvBtnClick = null;
    }
}
