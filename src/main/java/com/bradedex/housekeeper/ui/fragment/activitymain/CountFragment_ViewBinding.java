/*
 * Wires the fragment's title bar and radio group fields to views found under a root view, and
 * clears them again on unbind. The constructor must run against an inflated layout before the
 * fields are used. A missing id fails at bind time with the quoted field name.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class CountFragment_ViewBinding implements Unbinder {
  private CountFragment target;

  public CountFragment_ViewBinding(CountFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CountFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.radiogroup = null;
  }
}
