/*
 * Binds a SeriousFragment to its layout and releases it, in the same way as the report binding but
 * over fewer views. The constructor fills the fragment's fields by id and gives five views click
 * listeners that forward to onClick. It keeps those five views so unbind can detach the listeners.
 * unbind must follow exactly one construction; a repeat call throws.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.AudioRecorderButton;

public class SeriousFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it first, which is how a second unbind call is detected.
     */
    private SeriousFragment target;

    /**
     * References kept only for unbind. The two clean views are not fields on the fragment, so
     * these are the only handles to them.
     */
    private View rlVoiceClickTarget;
    private View imgVoiceClickTarget;
    private View txSendClickTarget;
    private View imgVoiceCleanClickTarget;
    private View txTextCleanClickTarget;

    /**
     * Every id below must exist in source with the requested type. Otherwise the lookup throws,
     * with the quoted description in the message, and the binding is not completed.
     */
    public SeriousFragment_ViewBinding(SeriousFragment target, View source) {
        this.target = target;

        View view;
        // Looked up once, then cast, because this one view is both the rlVoice field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.fragment_serious_rl_voice, "field 'rlVoice' and method 'onClick'");
        target.rlVoice = Utils.castView(view, R.id.fragment_serious_rl_voice, "field 'rlVoice'", RelativeLayout.class);
        rlVoiceClickTarget = view;
        // The anonymous listener holds the constructor's target parameter. It keeps calling
        // onClick until unbind removes it, even after this.target is null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Assigned without a cast, so any View subclass under this id satisfies the binding.
        target.voiceAnim = Utils.findRequiredView(source, R.id.fragment_serious_voice_anim, "field 'voiceAnim'");
        target.txVoiceTime = Utils.findRequiredViewAsType(source, R.id.fragment_serious_tx_voice_time, "field 'txVoiceTime'", TextView.class);
        target.rlText = Utils.findRequiredViewAsType(source, R.id.fragment_serious_rl_text, "field 'rlText'", RelativeLayout.class);
        target.txDescribe = Utils.findRequiredViewAsType(source, R.id.fragment_serious_tx_describe, "field 'txDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_serious_img_voice, "field 'imgVoice' and method 'onClick'");
        target.imgVoice = Utils.castView(view, R.id.fragment_serious_img_voice, "field 'imgVoice'", ImageView.class);
        imgVoiceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btnAudioRecorderButton = Utils.findRequiredViewAsType(source, R.id.fragment_serious_btn_audio_recorder, "field 'btnAudioRecorderButton'", AudioRecorderButton.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.fragment_serious_et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_serious_tx_send, "field 'txSend' and method 'onClick'");
        target.txSend = Utils.castView(view, R.id.fragment_serious_tx_send, "field 'txSend'", TextView.class);
        txSendClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only binding: no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.fragment_serious_img_voice_clean, "method 'onClick'");
        imgVoiceCleanClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_serious_tx_text_clean, "method 'onClick'");
        txTextCleanClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SeriousFragment target = this.target;
        // Guards against a repeated unbind. Without it, the code below would call
        // setOnClickListener on click-target fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlVoice = null;
        target.voiceAnim = null;
        target.txVoiceTime = null;
        target.rlText = null;
        target.txDescribe = null;
        target.imgVoice = null;
        target.btnAudioRecorderButton = null;
        target.etInput = null;
        target.txSend = null;

        // Listeners are removed before the references are nulled, because the fragment keeps no
        // field for the clean views to clear them through later.
        rlVoiceClickTarget.setOnClickListener(null);
        rlVoiceClickTarget = null;
        imgVoiceClickTarget.setOnClickListener(null);
        imgVoiceClickTarget = null;
        txSendClickTarget.setOnClickListener(null);
        txSendClickTarget = null;
        imgVoiceCleanClickTarget.setOnClickListener(null);
        imgVoiceCleanClickTarget = null;
        txTextCleanClickTarget.setOnClickListener(null);
        txTextCleanClickTarget = null;
    }
}
