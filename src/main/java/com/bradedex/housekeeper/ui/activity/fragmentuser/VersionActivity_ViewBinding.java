/*
 * Binds views from a VersionActivity layout into the activity's fields, then clears them later.
 * The constructor looks up each view by resource id under a root view, checks its class and
 * assigns it. unbind nulls the same fields, and may be called only once after construction.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  public VersionActivity_ViewBinding(VersionActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class, and the
    // quoted text names the field in that error.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.activity_version_layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.textCall = Utils.findRequiredViewAsType(source, R.id.activity_version_text_call, "field 'textCall'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    target.btn_version = Utils.findRequiredViewAsType(source, R.id.btn_version, "field 'btn_version'", Button.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'callLayout'", LinearLayout.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    target.btnDeleteAccount = Utils.findRequiredViewAsType(source, R.id.btn_delete_account, "field 'btnDeleteAccount'", Button.class);
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    // A second call throws here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.textCall = null;
    target.title = null;
    target.version = null;
    target.btn_version = null;
    target.callLayout = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.btnDeleteAccount = null;
  }
}
