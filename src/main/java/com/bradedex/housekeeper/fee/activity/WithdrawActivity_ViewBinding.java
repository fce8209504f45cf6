/*
 * Binds WithdrawActivity's six views to its fields and connects clicks on llWithdraw and tvBtn to
 * onViewClicked(View), which switches on the view id. The other four views are bound as plain
 * fields. unbind clears the fields and listeners and may run only once.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View llWithdrawClick;
    private View tvBtnClick;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the decor view as source, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
        target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        llWithdrawClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTipMoney, tvAccount, tvMoney and tvTip only receive field values and have no
        // listeners.
        target.tvTipMoney = Utils.findRequiredViewAsType(source, R.id.tv_tip_money, "field 'tvTipMoney'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
        tvBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", AppCompatTextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatEditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind is rejected because the target was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWithdraw = null;
        target.tvTipMoney = null;
        target.tvBtn = null;
        target.tvAccount = null;
        target.tvMoney = null;
        target.tvTip = null;

        // Removing listeners releases the final target held by each anonymous listener.
        llWithdrawClick.setOnClickListener(null);
        llWithdrawClick = null;
        tvBtnClick.setOnClickListener(null);
        tvBtnClick = null;
    }
}
