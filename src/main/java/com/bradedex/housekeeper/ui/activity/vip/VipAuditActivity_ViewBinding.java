/*
 * Binds a VipAuditActivity's views by looking up each id in a source view, checking it against the
 * field's type and storing it on the target. Five of those views also get click listeners that all
 * forward to the activity's single onClick method. The constructor has to run after the layout
 * exists, because every lookup is required and fails when the id is missing or has the wrong type.
 * unbind undoes this by nulling the target's fields and detaching the five listeners, and it may
 * only be called once.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.widget.RelevantProofView;

public class VipAuditActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is how a second unbind call is detected.
     */
    private VipAuditActivity target;

    /**
     * The views carrying click listeners are kept here as well as on the target, so unbind can
     * still reach them to detach their listeners after the target's fields have been nulled.
     */
    private View tvDetailView;
    private View tvTypeView;
    private View tvLevelView;
    private View tvMainNameView;
    private View tvSubmitView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    public VipAuditActivity_ViewBinding(VipAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipAuditActivity_ViewBinding(final VipAuditActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the view is absent;
        // castView then checks that the same view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        tvDetailView = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the current
        // one has finished being handled, so rapid double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five clickable views share target.onClick, which must tell them apart by
                // clicked.getId().
                target.onClick(clicked);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.startHint = Utils.findRequiredViewAsType(source, R.id.startHint, "field 'startHint'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        target.rlVipGrade = Utils.findRequiredViewAsType(source, R.id.rlVipGrade, "field 'rlVipGrade'", RelativeLayout.class);
        target.vipTYpe = Utils.findRequiredViewAsType(source, R.id.vipTYpe, "field 'vipTYpe'", TextView.class);
        target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_requestDate, "field 'tvRequestDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTypeShow = Utils.findRequiredViewAsType(source, R.id.tvTypeShow, "field 'tvTypeShow'", TextView.class);
        target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        target.tvProve = Utils.findRequiredViewAsType(source, R.id.tv_prove, "field 'tvProve'", TextView.class);
        target.rpVideo = Utils.findRequiredViewAsType(source, R.id.rp_video, "field 'rpVideo'", RelevantProofView.class);
        target.rpVoice = Utils.findRequiredViewAsType(source, R.id.rp_voice, "field 'rpVoice'", RelevantProofView.class);
        target.rpVideo1 = Utils.findRequiredViewAsType(source, R.id.rp_video1, "field 'rpVideo1'", RelevantProofView.class);
        target.rpIamge = Utils.findRequiredViewAsType(source, R.id.rp_iamge, "field 'rpIamge'", RelevantProofView.class);
        target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
        // The field name and the id differ here: the field recyclerView is filled from
        // R.id.recyclerView1.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView'", RecyclerView.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.llRecord, "field 'llRecord'", LinearLayout.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onClick'");
        target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        tvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_mainTitle, "field 'tvMainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mainName, "field 'tvMainName' and method 'onClick'");
        target.tvMainName = Utils.castView(view, R.id.tv_mainName, "field 'tvMainName'", TextView.class);
        tvMainNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
        target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Typed as a plain ViewGroup, so any container type used for this id in the layout passes
        // the cast.
        target.layoutBlock = Utils.findRequiredViewAsType(source, R.id.layout_block, "field 'layoutBlock'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first and the remaining steps still reach
        // the activity.
        VipAuditActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetail = null;
        target.tvAddress = null;
        target.tvUser = null;
        target.startHint = null;
        target.rating = null;
        target.rlVipGrade = null;
        target.vipTYpe = null;
        target.tvRequestDate = null;
        target.tvName = null;
        target.tvTypeShow = null;
        target.tvCause = null;
        target.tvProve = null;
        target.rpVideo = null;
        target.rpVoice = null;
        target.rpVideo1 = null;
        target.rpIamge = null;
        target.llResource = null;
        target.recyclerView = null;
        target.llRecord = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radioGroup = null;
        target.tvType = null;
        target.tvLevel = null;
        target.tvMainTitle = null;
        target.tvMainName = null;
        target.layoutSelect = null;
        target.editNote = null;
        target.tvSubmit = null;
        target.layoutBlock = null;

        // Detaching matters because each anonymous listener captures target, so leaving it on a
        // view would keep the activity reachable through that view.
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
        tvMainNameView.setOnClickListener(null);
        tvMainNameView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
