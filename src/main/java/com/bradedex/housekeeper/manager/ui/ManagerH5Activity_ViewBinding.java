/*
 * Binds the WebView and ProgressBar of ManagerH5Activity by id and clears both fields on unbind. A
 * missing view or a wrong type fails during binding. Calling unbind a second time throws, because
 * target is cleared first.
 */
package com.bradedex.housekeeper.manager.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManagerH5Activity_ViewBinding implements Unbinder {
  private ManagerH5Activity target;

  public ManagerH5Activity_ViewBinding(ManagerH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerH5Activity_ViewBinding(ManagerH5Activity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ManagerH5Activity target = this.target;
    // A second unbind call fails here, before the fields are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.progress = null;
  }
}
