/*
 * Connects ReportSignatureActivity's fields and click handling to the views of a given root. The
 * constructor looks up each required view by id and stores it in the target's field. For cancel,
 * sure and clear it also keeps the view in its own field and installs a listener that forwards
 * clicks to target.Onclick. unbind undoes all of this, and it may be called only once.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.housekeeper.R;

public class ReportSignatureActivity_ViewBinding implements Unbinder {
  private ReportSignatureActivity target;

  private View view7f09009e;

  private View view7f0903ad;

  private View view7f09008e;

  @UiThread
  public ReportSignatureActivity_ViewBinding(ReportSignatureActivity target) {
    // Searches the activity's window decor view, so the layout must already be in place when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSignatureActivity_ViewBinding(final ReportSignatureActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signaturePad, "field 'signaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Onclick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // Keeps the cancel view so unbind can remove its listener after the target's fields have been
    // nulled.
    view7f09009e = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks and then forwards the
    // click to Onclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'Onclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'Onclick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSignatureActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;
    target.cancel = null;
    target.sure = null;
    target.clear = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the target activity.
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
  }
}
