/*
 * Connects TappingCancelDialog to its layout. It fills the radioGroup and radio1–radio4 fields and
 * sends taps on tv_cancel and tv_submit to the dialog's onClick through debouncing listeners.
 * unbind() clears the fields and listeners so the views are no longer referenced.
 */
package com.bradedex.housekeeper.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TappingCancelDialog_ViewBinding implements Unbinder {
  private TappingCancelDialog target;

  /**
   * Keeps the cancel and submit views so unbind can remove their listeners.
   */
  private View view2131302049;

  private View view2131303100;

  public TappingCancelDialog_ViewBinding(TappingCancelDialog target) {
    // Looks up views under the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TappingCancelDialog_ViewBinding(final TappingCancelDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has a different view type, so the layout must
    // declare a RadioGroup and four RadioButtons under these ids.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131302049 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not trigger
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131303100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled. A
    // second unbind throws.
    TappingCancelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;

    // Detaching the listeners stops later taps from reaching a dialog that has been unbound.
    view2131302049.setOnClickListener(null);
    view2131302049 = null;
    view2131303100.setOnClickListener(null);
    view2131303100 = null;
  }
}
