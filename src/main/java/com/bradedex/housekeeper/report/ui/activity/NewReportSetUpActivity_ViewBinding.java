/*
 * ButterKnife binding for NewReportSetUpActivity. It finds 26 views in the given root, writes each
 * one into the matching activity field, and wires eleven of them to the activity's shared
 * onViewClicked(View). Every listener passes the clicked view, because that view is the only thing
 * that tells the one handler which control was pressed. unbind clears the fields and detaches
 * exactly the listeners attached here. The lookups run in sequence, and a missing id or wrong type
 * throws partway through, so the fields found before the failure stay set.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.NewReportFileView;
import com.bradedex.housekeeper.report.ui.widget.SetupChooseView;

public class NewReportSetUpActivity_ViewBinding implements Unbinder {
    private NewReportSetUpActivity target;

    /**
     * One field for each clickable view, kept only so that unbind can remove its listener; the
     * eleven here match the eleven listeners set in the constructor.
     */
    private View viewLlSelf;
    private View viewLlOwner;
    private View viewClassification;
    private View viewLabel;
    private View viewUnit;
    private View viewRoom;
    private View viewReporter;
    private View viewImgAudio;
    private View viewResponsible;
    private View viewBtnSubmit;
    private View viewDevice;

    public NewReportSetUpActivity_ViewBinding(NewReportSetUpActivity target) {
        // The decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewReportSetUpActivity_ViewBinding(final NewReportSetUpActivity target, View source) {
        this.target = target;

        // Reused temporary for each clickable view: it is found once, cast into the field, saved
        // for unbind, and then given its listener.
        View view;
        target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
        target.lineSelf = Utils.findRequiredView(source, R.id.line_self, "field 'lineSelf'");
        // llSelf and llOwner come as pairs, each with its text and divider line bound just before
        // it, and both layouts report to the same handler.
        view = Utils.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'onViewClicked'");
        target.llSelf = Utils.castView(view, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
        viewLlSelf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
        target.lineOwner = Utils.findRequiredView(source, R.id.line_owner, "field 'lineOwner'");
        view = Utils.findRequiredView(source, R.id.ll_owner, "field 'llOwner' and method 'onViewClicked'");
        target.llOwner = Utils.castView(view, R.id.ll_owner, "field 'llOwner'", LinearLayout.class);
        viewLlOwner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two radio buttons and their group take no listener here, so the activity reads their
        // checked state itself.
        target.rbPublicArea = Utils.findRequiredViewAsType(source, R.id.rb_public_area, "field 'rbPublicArea'", RadioButton.class);
        target.rbIndoor = Utils.findRequiredViewAsType(source, R.id.rb_indoor, "field 'rbIndoor'", RadioButton.class);
        target.rgPosition = Utils.findRequiredViewAsType(source, R.id.rg_position, "field 'rgPosition'", RadioGroup.class);
        // The next five SetupChooseView rows are bound the same way, each found, cast to
        // SetupChooseView, saved and given the shared click listener.
        view = Utils.findRequiredView(source, R.id.classificationView, "field 'classificationView' and method 'onViewClicked'");
        target.classificationView = Utils.castView(view, R.id.classificationView, "field 'classificationView'", SetupChooseView.class);
        viewClassification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the single handler tell this row apart from the other ten
                // sources.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_view, "field 'labelView' and method 'onViewClicked'");
        target.labelView = Utils.castView(view, R.id.label_view, "field 'labelView'", SetupChooseView.class);
        viewLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_view, "field 'unitView' and method 'onViewClicked'");
        target.unitView = Utils.castView(view, R.id.unit_view, "field 'unitView'", SetupChooseView.class);
        viewUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.room_view, "field 'roomView' and method 'onViewClicked'");
        target.roomView = Utils.castView(view, R.id.room_view, "field 'roomView'", SetupChooseView.class);
        viewRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reporter_view, "field 'reporterView' and method 'onViewClicked'");
        target.reporterView = Utils.castView(view, R.id.reporter_view, "field 'reporterView'", SetupChooseView.class);
        viewReporter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etContent, tvNum, audioRecyclerView, tvSrcMust and reportFileView are bound without
        // listeners, so any interaction with them is handled inside those views or by the
        // activity.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The audio image is the only clickable ImageView, and castView checks that the type
        // matches.
        view = Utils.findRequiredView(source, R.id.img_audio, "field 'imgAudio' and method 'onViewClicked'");
        target.imgAudio = Utils.castView(view, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        viewImgAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.audioRecyclerView = Utils.findRequiredViewAsType(source, R.id.audio_recyclerView, "field 'audioRecyclerView'", RecyclerView.class);
        target.tvSrcMust = Utils.findRequiredViewAsType(source, R.id.tv_src_must, "field 'tvSrcMust'", TextView.class);
        // The layout id report_view is bound to the field reportFileView, and the message names
        // that field.
        target.reportFileView = Utils.findRequiredViewAsType(source, R.id.report_view, "field 'reportFileView'", NewReportFileView.class);
        view = Utils.findRequiredView(source, R.id.responsible_view, "field 'responsibleView' and method 'onViewClicked'");
        target.responsibleView = Utils.castView(view, R.id.responsible_view, "field 'responsibleView'", SetupChooseView.class);
        viewResponsible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The push radios, like the position radios, have no listener, and their state is read
        // when needed.
        target.rbPush = Utils.findRequiredViewAsType(source, R.id.rb_push, "field 'rbPush'", RadioButton.class);
        target.rbNoPush = Utils.findRequiredViewAsType(source, R.id.rb_no_push, "field 'rbNoPush'", RadioButton.class);
        target.rgPush = Utils.findRequiredViewAsType(source, R.id.rg_push, "field 'rgPush'", RadioGroup.class);
        // The submit button is a TextView in this layout. Its clicks go through the same
        // onViewClicked(v) as every other control, so the handler needs v to recognise it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // deviceView is bound last, but its listener and unbind cleanup follow the same pattern as
        // the other rows.
        view = Utils.findRequiredView(source, R.id.device_view, "field 'deviceView' and method 'onViewClicked'");
        target.deviceView = Utils.castView(view, R.id.device_view, "field 'deviceView'", SetupChooseView.class);
        viewDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewReportSetUpActivity target = this.target;
        // Clearing target first makes any second call throw, so the cleanup below runs at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the activity no longer holds
        // references to the views.
        target.tvSelf = null;
        target.lineSelf = null;
        target.llSelf = null;
        target.tvOwner = null;
        target.lineOwner = null;
        target.llOwner = null;
        target.rbPublicArea = null;
        target.rbIndoor = null;
        target.rgPosition = null;
        target.classificationView = null;
        target.labelView = null;
        target.unitView = null;
        target.roomView = null;
        target.reporterView = null;
        target.etContent = null;
        target.imgAudio = null;
        target.tvNum = null;
        target.audioRecyclerView = null;
        target.tvSrcMust = null;
        target.reportFileView = null;
        target.responsibleView = null;
        target.rbPush = null;
        target.rbNoPush = null;
        target.rgPush = null;
        target.btnSubmit = null;
        target.deviceView = null;

        // Removing each listener breaks the link from the view to the activity that the listener
        // closures hold, and then the saved view is dropped as well.
        viewLlSelf.setOnClickListener(null);
        viewLlSelf = null;
        viewLlOwner.setOnClickListener(null);
        viewLlOwner = null;
        viewClassification.setOnClickListener(null);
        viewClassification = null;
        viewLabel.setOnClickListener(null);
        viewLabel = null;
        viewUnit.setOnClickListener(null);
        viewUnit = null;
        viewRoom.setOnClickListener(null);
        viewRoom = null;
        viewReporter.setOnClickListener(null);
        viewReporter = null;
        viewImgAudio.setOnClickListener(null);
        viewImgAudio = null;
        viewResponsible.setOnClickListener(null);
        viewResponsible = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewDevice.setOnClickListener(null);
        viewDevice = null;
    }
}
