/*
 * Connects the activity's webView field to the view with id R.id.webView and clears the field
 * again on unbind. The one-argument constructor searches from the window's decor view. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.fee.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AuthorizationWebViewActivity_ViewBinding implements Unbinder {
  private AuthorizationWebViewActivity target;

  public AuthorizationWebViewActivity_ViewBinding(AuthorizationWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizationWebViewActivity_ViewBinding(AuthorizationWebViewActivity target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthorizationWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
