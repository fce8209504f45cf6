/*
 * Wires a ReportFragment to the views of its layout and later releases them. The constructor looks
 * up each view in the given source view by id, stores it in a field of the fragment, and on seven
 * of the views sets a click listener that forwards to the fragment's onClick. It also keeps its
 * own references to those seven clickable views, so that unbind can remove their listeners. Call
 * the constructor once, after the layout exists. Call unbind once, when the views are going away.
 * A second unbind call throws.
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

public class ReportFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, so it also records whether the
     * binding is still live: non-null means bound, null means cleared.
     */
    private ReportFragment target;

    /**
     * The views that received click listeners. They are kept here only so unbind can detach the
     * listeners later, because the two clean views are not stored anywhere on the fragment.
     */
    private View rlVoiceClickTarget;
    private View imgVoiceClickTarget;
    private View txSendClickTarget;
    private View txIsPublicClickTarget;
    private View tvReplyWordClickTarget;
    private View imgVoiceCleanClickTarget;
    private View txTextCleanClickTarget;

    /**
     * The source view must contain every id used below. If any one is missing or has the wrong
     * type, the lookup throws an exception that includes the quoted description, and the fragment
     * is left only partly bound.
     */
    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        // Looks up and casts in one call. The quoted text names the fragment field and appears in
        // the error message if the view is absent or is not a LinearLayout.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.fragment_finish_rl_root, "field 'rlRoot'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_finish_mygridview, "field 'gridView'", MyGridView.class);
        View view;
        // Here lookup and cast are separate steps because the same View is both stored as a field
        // and used as the click source. The description therefore names both the field and
        // onClick.
        view = Utils.findRequiredView(source, R.id.fragment_finish_rl_voice, "field 'rlVoice' and method 'onClick'");
        target.rlVoice = Utils.castView(view, R.id.fragment_finish_rl_voice, "field 'rlVoice'", RelativeLayout.class);
        rlVoiceClickTarget = view;
        // The listener captures the constructor parameter target, not the field this.target.
        // Nulling the field in unbind does not stop the click, so only removing the listener
        // detaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored as a plain View with no type check, so any view type under this id is accepted.
        target.voiceAnim = Utils.findRequiredView(source, R.id.fragment_finish_voice_anim, "field 'voiceAnim'");
        target.rlText = Utils.findRequiredViewAsType(source, R.id.fragment_finish_rl_text, "field 'rlText'", RelativeLayout.class);
        target.txVoiceTime = Utils.findRequiredViewAsType(source, R.id.fragment_finish_tx_voice_time, "field 'txVoiceTime'", TextView.class);
        target.txDescribe = Utils.findRequiredViewAsType(source, R.id.fragment_finish_tx_describe, "field 'txDescribe'", TextView.class);
        target.btnAudioRecorderButton = Utils.findRequiredViewAsType(source, R.id.fragment_finish_btn_audio_recorder, "field 'btnAudioRecorderButton'", AudioRecorderButton.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.fragment_finish_et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_finish_img_voice, "field 'imgVoice' and method 'onClick'");
        target.imgVoice = Utils.castView(view, R.id.fragment_finish_img_voice, "field 'imgVoice'", ImageView.class);
        imgVoiceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_finish_tx_send, "field 'txSend' and method 'onClick'");
        target.txSend = Utils.castView(view, R.id.fragment_finish_tx_send, "field 'txSend'", TextView.class);
        txSendClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_is_public, "field 'tx_is_public' and method 'onClick'");
        target.tx_is_public = Utils.castView(view, R.id.tx_is_public, "field 'tx_is_public'", TextView.class);
        txIsPublicClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replyWord, "field 'tv_replyWord' and method 'onClick'");
        target.tv_replyWord = Utils.castView(view, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
        tvReplyWordClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_replyWord = Utils.findRequiredViewAsType(source, R.id.ll_replyWord, "field 'll_replyWord'", LinearLayout.class);
        // This view is bound for its click only: the fragment has no field for it, and
        // imgVoiceCleanClickTarget is its only reference.
        view = Utils.findRequiredView(source, R.id.fragment_finish_img_voice_clean, "method 'onClick'");
        imgVoiceCleanClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_finish_tx_text_clean, "method 'onClick'");
        txTextCleanClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It clears the fragment's view fields, then detaches and drops
     * every click listener. No further clicks reach onClick, and these views no longer hold the
     * fragment through their listeners.
     */
    @Override
    public void unbind() {
        ReportFragment target = this.target;
        // Fails fast on a repeated call. Without this check, the second call would reach the
        // click-target fields that are already null and fail with a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tx_is_public = null;
        target.tv_replyWord = null;
        target.ll_replyWord = null;

        // Each clickable view is cleared before its reference is dropped. After its reference is
        // set to null, it can no longer be reached to clear its listener.
        rlVoiceClickTarget.setOnClickListener(null);
        rlVoiceClickTarget = null;
        imgVoiceClickTarget.setOnClickListener(null);
        imgVoiceClickTarget = null;
        txSendClickTarget.setOnClickListener(null);
        txSendClickTarget = null;
        txIsPublicClickTarget.setOnClickListener(null);
        txIsPublicClickTarget = null;
        tvReplyWordClickTarget.setOnClickListener(null);
        tvReplyWordClickTarget = null;
        imgVoiceCleanClickTarget.setOnClickListener(null);
        imgVoiceCleanClickTarget = null;
        txTextCleanClickTarget.setOnClickListener(null);
        txTextCleanClickTarget = null;
    }
}
