/*
 * Binds a FinishFragment's views from a root view and connects its click handling, then undoes
 * both on request. The constructor looks up each view by resource id and stores it in a field of
 * the fragment. Six clickable views get a DebouncingOnClickListener that sends every click to the
 * fragment's single onClick method, and the binding keeps its own reference to each of them.
 * unbind() nulls the fragment's view fields and detaches those listeners, and it may run only once
 * per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

/**
 * Holds the fragment until unbind(); a null target marks the binding as already cleared.
 */
public class FinishFragment_ViewBinding implements Unbinder {
    private FinishFragment target;

    /**
     * Keeps the views that received listeners so unbind() can detach them, including the two with
     * no fragment field.
     */
    private View rlVoiceView;
    private View imgVoiceView;
    private View txSendView;
    private View tvReplyWordView;
    private View imgVoiceCleanView;
    private View txTextCleanView;

    public FinishFragment_ViewBinding(final FinishFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is absent or the view has a different type; the quoted text
        // only names the field in that error message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.fragment_finish_rl_root, "field 'rlRoot'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_finish_mygridview, "field 'gridView'", MyGridView.class);
        View view;
        // The view is fetched untyped so the same reference can be cast for the field, stored here
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.fragment_finish_rl_voice, "field 'rlVoice' and method 'onClick'");
        target.rlVoice = Utils.castView(view, R.id.fragment_finish_rl_voice, "field 'rlVoice'", RelativeLayout.class);
        rlVoiceView = view;
        // All six listeners call the same target.onClick, so that method must tell the views
        // apart, for example by id; rapid repeat clicks are dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // voiceAnim is bound as a plain View with no type check, so any view type at this id is
        // accepted.
        target.voiceAnim = Utils.findRequiredView(source, R.id.fragment_finish_voice_anim, "field 'voiceAnim'");
        target.rlText = Utils.findRequiredViewAsType(source, R.id.fragment_finish_rl_text, "field 'rlText'", RelativeLayout.class);
        target.txVoiceTime = Utils.findRequiredViewAsType(source, R.id.fragment_finish_tx_voice_time, "field 'txVoiceTime'", TextView.class);
        target.txDescribe = Utils.findRequiredViewAsType(source, R.id.fragment_finish_tx_describe, "field 'txDescribe'", TextView.class);
        target.btnAudioRecorderButton = Utils.findRequiredViewAsType(source, R.id.fragment_finish_btn_audio_recorder, "field 'btnAudioRecorderButton'", AudioRecorderButton.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.fragment_finish_et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_finish_img_voice, "field 'imgVoice' and method 'onClick'");
        target.imgVoice = Utils.castView(view, R.id.fragment_finish_img_voice, "field 'imgVoice'", ImageView.class);
        imgVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_finish_tx_send, "field 'txSend' and method 'onClick'");
        target.txSend = Utils.castView(view, R.id.fragment_finish_tx_send, "field 'txSend'", TextView.class);
        txSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replyWord, "field 'tv_replyWord' and method 'onClick'");
        target.tv_replyWord = Utils.castView(view, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
        tvReplyWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_replyWord = Utils.findRequiredViewAsType(source, R.id.ll_replyWord, "field 'll_replyWord'", LinearLayout.class);
        // No fragment field receives this view; only the click route is wired, and the reference
        // is kept solely for unbind().
        view = Utils.findRequiredView(source, R.id.fragment_finish_img_voice_clean, "method 'onClick'");
        imgVoiceCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_finish_tx_text_clean, "method 'onClick'");
        txTextCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinishFragment target = this.target;
        // A second unbind() throws instead of running silently; target is nulled before any
        // clearing, so even a partial failure below leaves the binding marked cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the fragment release its views and keeps it from
        // reaching stale ones after its layout is gone.
        target.rlRoot = null;
        target.gridView = null;
        target.rlVoice = null;
        target.voiceAnim = null;
        target.rlText = null;
        target.txVoiceTime = null;
        target.txDescribe = null;
        target.btnAudioRecorderButton = null;
        target.etInput = null;
        target.imgVoice = null;
        target.txSend = null;
        target.tv_replyWord = null;
        target.ll_replyWord = null;

        // These fields are non-null here because the constructor assigns all six before it
        // returns; removing each listener drops its reference to the fragment.
        rlVoiceView.setOnClickListener(null);
        rlVoiceView = null;
        imgVoiceView.setOnClickListener(null);
        imgVoiceView = null;
        txSendView.setOnClickListener(null);
        txSendView = null;
        tvReplyWordView.setOnClickListener(null);
        tvReplyWordView = null;
        imgVoiceCleanView.setOnClickListener(null);
        imgVoiceCleanView = null;
        txTextCleanView.setOnClickListener(null);
        txTextCleanView = null;
    }
}
