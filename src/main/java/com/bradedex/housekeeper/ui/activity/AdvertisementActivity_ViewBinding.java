/*
 * Generated view binding that finds AdvertisementActivity's web view, skip text, background image
 * and mute icon, and assigns them to the activity's fields. unbind clears those fields once;
 * calling it a second time throws.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Binds against the activity's window decor view, so lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted text names
    // the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'webView'", WebView.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.id_jump, "field 'jump'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.id_image, "field 'imageBg'", ImageView.class);
    target.mute = Utils.findRequiredViewAsType(source, R.id.id_mute, "field 'mute'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // The target field is nulled before the fields are cleared, so a repeated unbind is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.jump = null;
    target.imageBg = null;
    target.mute = null;
  }
}
