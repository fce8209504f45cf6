/*
 * Binds a DelayFragment to its layout. The constructor finds each required view in the source
 * view, casts it and stores it in the fragment's fields. It gives each clickable view a debouncing
 * listener that forwards the click to the fragment's single onClick. The clickable views are also
 * kept in private fields so unbind can detach those listeners later. unbind works once per
 * binding; a second call throws.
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

public class DelayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null here means the bindings were already
   * released.
   */
  private DelayFragment target;

  /**
   * Each of these fields holds one clickable view. The fragment does not hold the views bound only
   * for clicks, so unbind needs these references to remove every listener.
   */
  private View view2131558617;
  private View view2131558651;
  private View view2131558657;
  private View view2131558659;
  private View view2131558658;
  private View view2131558665;
  private View view2131558621;

  public DelayFragment_ViewBinding(final DelayFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message if the id is missing from the source
    // view or the view has the wrong type.
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_endTime, "field 'txtEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onClick'");
    target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    view2131558617 = view;
    // Every listener calls the same target.onClick, so that method has to tell the views apart by
    // the View it receives. The debouncing base class ignores a click that comes too soon after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnAudioRecorderButton = Utils.findRequiredViewAsType(source, R.id.btn_audio_recorder, "field 'btnAudioRecorderButton'", AudioRecorderButton.class);
    view = Utils.findRequiredView(source, R.id.tx_send, "field 'txSend' and method 'onClick'");
    target.txSend = Utils.castView(view, R.id.tx_send, "field 'txSend'", TextView.class);
    view2131558665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_voice, "field 'voiceLayout' and method 'onClick'");
    target.voiceLayout = Utils.castView(view, R.id.rv_voice, "field 'voiceLayout'", RelativeLayout.class);
    view2131558651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.txVoiceTime = Utils.findRequiredViewAsType(source, R.id.tx_voice_time, "field 'txVoiceTime'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_text_clear, "field 'textClear' and method 'onClick'");
    target.textClear = Utils.castView(view, R.id.tx_text_clear, "field 'textClear'", ImageView.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDescribe = Utils.findRequiredViewAsType(source, R.id.textDescribe, "field 'textDescribe'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_is_public, "field 'tx_is_public' and method 'onClick'");
    target.tx_is_public = Utils.castView(view, R.id.tx_is_public, "field 'tx_is_public'", TextView.class);
    view2131558659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the voice-clear one below only take clicks and are not stored on the fragment,
    // so their private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rv_endtime, "method 'onClick'");
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_clear, "method 'onClick'");
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before anything is cleared, so a repeated call reaches the
    // exception instead of clearing the bindings twice.
    DelayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to its views, which the constructor set.
    target.txtEndTime = null;
    target.imgVoice = null;
    target.btnAudioRecorderButton = null;
    target.txSend = null;
    target.voiceLayout = null;
    target.voiceAnim = null;
    target.txVoiceTime = null;
    target.textLayout = null;
    target.textClear = null;
    target.textDescribe = null;
    target.etInput = null;
    target.tx_is_public = null;

    // Each stored view is non-null after a successful construction, so detaching the listener
    // cannot hit a null view here.
    view2131558617.setOnClickListener(null);
    view2131558617 = null;
    view2131558665.setOnClickListener(null);
    view2131558665 = null;
    view2131558651.setOnClickListener(null);
    view2131558651 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558659.setOnClickListener(null);
    view2131558659 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
  }
}
