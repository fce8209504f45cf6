/*
 * Connects ApprovalAdapter.ViewHolder's view fields to views found by id in the inflated item
 * layout, and releases them again. The constructor looks up each required id and stores the view
 * in the matching field, casting where the field has a specific type. unbind nulls every field and
 * the stored target so the views can be freed, and it may be called only once.
 */
package com.bradedex.cjcy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Keeps the holder between binding and unbinding.
 */
public class ApprovalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApprovalAdapter.ViewHolder target;

    public ApprovalAdapter$ViewHolder_ViewBinding(ApprovalAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that names the given field if the id is
        // missing from the layout or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Fields declared as plain View need no type check, so findRequiredView is used instead.
        target.viewResult = Utils.findRequiredView(source, R.id.view_result, "field 'viewResult'");
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.llytResult = Utils.findRequiredViewAsType(source, R.id.llyt_result, "field 'llytResult'", LinearLayout.class);
        target.viewApprovalTime = Utils.findRequiredView(source, R.id.view_approval_time, "field 'viewApprovalTime'");
        target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tvApprovalTime'", TextView.class);
        target.llytApprovalTime = Utils.findRequiredViewAsType(source, R.id.llyt_approval_time, "field 'llytApprovalTime'", LinearLayout.class);
        target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
        target.llytEndTime = Utils.findRequiredViewAsType(source, R.id.llyt_end_time, "field 'llytEndTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeat call be detected.
        this.target = null;

        target.tvTitle = null;
        target.tvStatue = null;
        target.tvNumber = null;
        target.tvTheme = null;
        target.tvPerson = null;
        target.tvTime = null;
        target.viewResult = null;
        target.tvResult = null;
        target.llytResult = null;
        target.viewApprovalTime = null;
        target.tvApprovalTime = null;
        target.llytApprovalTime = null;
        target.viewEndTime = null;
        target.tvEndTime = null;
        target.tvThemeTitle = null;
        target.llytEndTime = null;
    }
}
