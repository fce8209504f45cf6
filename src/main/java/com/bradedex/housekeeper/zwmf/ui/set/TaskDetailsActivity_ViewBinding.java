/*
 * Connects TaskDetailsActivity's @BindView fields to the views in its layout, and clears them
 * again on unbind. The constructor looks up each id under the given root view and assigns the
 * result to the matching field. unbind drops the target and nulls every field, so the views are no
 * longer held through the activity.
 */
package com.bradedex.housekeeper.zwmf.ui.set;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.weight.CircleProgressView;

import www.bradedex.com.library.utils.ShapeTextView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    private TaskDetailsActivity target;

    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
        // When no root view is given, lookups run against the window's decor view, which contains
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // field description in the message names the field that failed.
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tvPlanName'", TextView.class);
        target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tv_taskCode, "field 'tvTaskCode'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
        target.tvPlanCode = Utils.findRequiredViewAsType(source, R.id.tv_planCode, "field 'tvPlanCode'", TextView.class);
        target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_planTitle, "field 'tvPlanTitle'", TextView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_userTitle, "field 'tvUserTitle'", TextView.class);
        target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.btnSdtj = Utils.findRequiredViewAsType(source, R.id.btn_sdtj, "field 'btnSdtj'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        TaskDetailsActivity target = this.target;
        // Because target is cleared here, a second unbind on the same binding throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlanName = null;
        target.tvTaskCode = null;
        target.tvDateTime = null;
        target.tvPlanCode = null;
        target.tvBook = null;
        target.tvStatus = null;
        target.tvUser = null;
        target.tvProject = null;
        target.tvNum = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.tvPlanTitle = null;
        target.tvUserTitle = null;
        target.circleProgressBar = null;
        target.llUser = null;
        target.btnSdtj = null;
    }
}
