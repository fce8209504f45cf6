/*
 * Binds InspectProjectFragment's WebView and hint TextView from its layout root and nulls both on
 * unbind, which may run only once.
 */
package com.bradedex.housekeeper.saas.equipment.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class InspectProjectFragment_ViewBinding implements Unbinder {
  private InspectProjectFragment target;

  public InspectProjectFragment_ViewBinding(InspectProjectFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing under source or is not a WebView, leaving
    // neither field set.
    target.inspectProjectWebView = Utils.findRequiredViewAsType(source, R.id.inspect_project_web_view, "field 'inspectProjectWebView'", WebView.class);
    target.inspectProjectHint = Utils.findRequiredViewAsType(source, R.id.inspect_project_hint, "field 'inspectProjectHint'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectProjectFragment target = this.target;
    // Reached on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectProjectWebView = null;
    target.inspectProjectHint = null;
  }
}
