/*
 * Links PaidReportActivity's view fields to views found under a root view, and sends btn_scene and
 * btn_sign clicks to its onClick. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls every field and detaches both click listeners, and a second call throws.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.MutilFileView;
import com.bradedex.housekeeper.report.ui.widget.ReportVideoMsgView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class PaidReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private PaidReportActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View btnSceneView;
    private View btnSignView;

    public PaidReportActivity_ViewBinding(PaidReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaidReportActivity_ViewBinding(final PaidReportActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing under source or the view has another type, so the
        // layout must contain every bound view.
        target.tvMaterialFee = Utils.findRequiredViewAsType(source, R.id.tv_materialFee, "field 'tvMaterialFee'", TextView.class);
        target.tvLaborCost = Utils.findRequiredViewAsType(source, R.id.tv_laborCost, "field 'tvLaborCost'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.videoMsgView = Utils.findRequiredViewAsType(source, R.id.video_msg_view, "field 'videoMsgView'", ReportVideoMsgView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.multiImg = Utils.findRequiredViewAsType(source, R.id.multi_img, "field 'multiImg'", MutilFileView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_scene, "field 'btnScene' and method 'onClick'");
        target.btnScene = Utils.castView(view, R.id.btn_scene, "field 'btnScene'", TextView.class);
        btnSceneView = view;
        // DebouncingOnClickListener drops a second tap that arrives while an earlier one is still
        // being handled, so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
        btnSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PaidReportActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind throw instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMaterialFee = null;
        target.tvLaborCost = null;
        target.tvTotal = null;
        target.tvContent = null;
        target.videoMsgView = null;
        target.llMsg = null;
        target.multiImg = null;
        target.tvTime = null;
        target.tvSign = null;
        target.imgSign = null;
        target.llSign = null;
        target.btnScene = null;
        target.btnSign = null;
        target.loadingLayout = null;

        btnSceneView.setOnClickListener(null);
        btnSceneView = null;
        btnSignView.setOnClickListener(null);
        btnSignView = null;
    }
}
