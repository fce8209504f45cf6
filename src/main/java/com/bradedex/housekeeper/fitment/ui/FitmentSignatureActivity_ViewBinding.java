/*
 * Connects FitmentSignatureActivity's fields to the views in its window and sends clicks on back,
 * clear and confirm to its Onclick method. The constructor looks up each view by id, casts it to
 * the field type, and attaches a debouncing click listener. unbind reverses this by nulling the
 * fields and detaching the listeners. It may run only once.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.housekeeper.R;

public class FitmentSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FitmentSignatureActivity target;

  /**
   * The three views that carry click listeners are kept here so unbind can remove those listeners
   * later.
   */
  private View view2131296568;

  private View view2131301409;

  private View view2131301410;

  public FitmentSignatureActivity_ViewBinding(FitmentSignatureActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FitmentSignatureActivity_ViewBinding(final FitmentSignatureActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in the message, rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'Onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296568 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on confirm does not post the signature twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The pad gets no click listener; its input reaches the activity through the OnSignedListener
    // set in initView.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signaturePad, "field 'signaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.textClear, "field 'textClear' and method 'Onclick'");
    target.textClear = Utils.castView(view, R.id.textClear, "field 'textClear'", TextView.class);
    view2131301409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfirm, "field 'textConfirm' and method 'Onclick'");
    target.textConfirm = Utils.castView(view, R.id.textConfirm, "field 'textConfirm'", TextView.class);
    view2131301410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FitmentSignatureActivity target = this.target;
    // Calling unbind a second time fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.signaturePad = null;
    target.textClear = null;
    target.textConfirm = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131301409.setOnClickListener(null);
    view2131301409 = null;
    view2131301410.setOnClickListener(null);
    view2131301410 = null;
  }
}
