/*
 * Binds SpeakInputView for ButterKnife. It assigns the text field, voice icon, recorder button and
 * submit text from the source view. It also attaches debounced click listeners that call onClicked
 * for the voice icon, the submit text and the send button. The binder keeps its own references to
 * those three views so unbind can detach their listeners. unbind also clears the target's fields,
 * and a second call throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.widget.AudioRecorderButton;

public class SpeakInputView_ViewBinding implements Unbinder {
  private SpeakInputView target;

  /**
   * These references are held only so unbind can remove the listeners. send_tv has no field on the
   * target, so this is its only reference.
   */
  private View voiceIvView;
  private View submitTvView;
  private View sendTvView;

  public SpeakInputView_ViewBinding(SpeakInputView target) {
    this(target, target);
  }

  public SpeakInputView_ViewBinding(final SpeakInputView target, View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'inputEdt'", EditText.class);
    // The view is looked up once as a plain View, so the same instance gets the listener and is
    // cast into the voiceIv field.
    view = Utils.findRequiredView(source, R.id.voice_iv, "field 'voiceIv' and method 'onClicked'");
    target.voiceIv = Utils.castView(view, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
    voiceIvView = view;
    // DebouncingOnClickListener ignores further clicks on every bound view until its re-enable
    // runnable has run on the main thread. A double tap therefore reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.audioRecorderButton = Utils.findRequiredViewAsType(source, R.id.text_speak, "field 'audioRecorderButton'", AudioRecorderButton.class);
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'submitTv' and method 'onClicked'");
    target.submitTv = Utils.castView(view, R.id.update_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onClicked'");
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeakInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.voiceIv = null;
    target.audioRecorderButton = null;
    target.submitTv = null;

    voiceIvView.setOnClickListener(null);
    voiceIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
