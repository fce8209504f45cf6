/*
 * Connects WebActivity's progress bar, WebView and root layout fields to the views with the
 * matching ids under a root view, failing as soon as any is missing or of the wrong type, and sets
 * the fields back to null on unbind.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no root given, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.web_progress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'web_progress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_banner, "field 'mWebView'", WebView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_progress = null;
    target.mWebView = null;
    target.rlRoot = null;
  }
}
