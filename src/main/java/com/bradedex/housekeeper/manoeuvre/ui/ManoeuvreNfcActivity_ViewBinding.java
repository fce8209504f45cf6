/*
 * Attaches ManoeuvreNfcActivity's view fields to views found by id under a root view, and releases
 * them on unbind. The single-argument constructor uses the activity window's decor view as that
 * root. Every lookup is required, so a missing id or a view of the wrong type fails during binding
 * rather than leaving a null field to fail later. The submit view is both stored in target.submit
 * and given a debouncing click listener that calls target.buttonOnClock.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManoeuvreNfcActivity_ViewBinding implements Unbinder {
  private ManoeuvreNfcActivity target;

  /**
   * Holds the submit view so unbind can remove the listener set on it.
   */
  private View view7f0913bc;

  public ManoeuvreNfcActivity_ViewBinding(ManoeuvreNfcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManoeuvreNfcActivity_ViewBinding(final ManoeuvreNfcActivity target, View source) {
    this.target = target;

    View view;
    target.img_warning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'img_warning'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.text_minutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'text_minutelarge'", TextView.class);
    target.text_minutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'text_minutesmall'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.text_secondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'text_secondlarge'", TextView.class);
    target.text_secondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'text_secondsmall'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // target.view is bound as a plain View with no cast, unlike every other field here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.imgNfc = Utils.findRequiredViewAsType(source, R.id.img_nfc, "field 'imgNfc'", ImageView.class);
    target.textHintnfc = Utils.findRequiredViewAsType(source, R.id.text_hintnfc, "field 'textHintnfc'", TextView.class);
    target.textHintnfcsetting = Utils.findRequiredViewAsType(source, R.id.text_hintnfcsetting, "field 'textHintnfcsetting'", TextView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // The submit view is fetched once untyped for the listener and then cast to TextView for the
    // field, so the listener and target.submit share one instance.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'buttonOnClock'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClock(p0);
      }
    });
    target.planType = Utils.findRequiredViewAsType(source, R.id.type, "field 'planType'", TextView.class);
  }

  @Override
  public void unbind() {
    ManoeuvreNfcActivity target = this.target;
    // Throws on a second unbind. target is cleared before the fields, so the binding keeps no
    // activity reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_warning = null;
    target.textView4 = null;
    target.text_minutelarge = null;
    target.text_minutesmall = null;
    target.textView11 = null;
    target.text_secondlarge = null;
    target.text_secondsmall = null;
    target.textView14 = null;
    target.note = null;
    target.view = null;
    target.textHint = null;
    target.imgNfc = null;
    target.textHintnfc = null;
    target.textHintnfcsetting = null;
    target.rlNote = null;
    target.relativeLayout = null;
    target.submit = null;
    target.planType = null;

    // Detaching the listener stops a later tap on submit from calling buttonOnClock on the unbound
    // activity.
    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
  }
}
