/*
 * Attaches the activity's navigation bar, web view, details text and loading layout to its fields
 * by layout id. Unbind detaches them, so the activity no longer holds those views.
 */
package com.bradedex.housekeeper.ui.activity.fragmentkonwledge;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.widget.NavigationView;

public class LibDetailsActivity_ViewBinding implements Unbinder {
  private LibDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, which requires the content view to be set
   * already.
   */
  public LibDetailsActivity_ViewBinding(LibDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibDetailsActivity_ViewBinding(LibDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.checkDetails = Utils.findRequiredViewAsType(source, R.id.checkDetails, "field 'checkDetails'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LibDetailsActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webview = null;
    target.checkDetails = null;
    target.loadLayout = null;
  }
}
