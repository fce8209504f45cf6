/*
 * Binds an image view and a title bar into the activity's fields and clears them on unbind. With
 * no click handlers, no views are kept here and unbind only nulls the two fields, throwing if it
 * runs a second time.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class TbsTengXunActivity_ViewBinding implements Unbinder {
  private TbsTengXunActivity target;

  public TbsTengXunActivity_ViewBinding(TbsTengXunActivity target) {
    // Looks up both views under the decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TbsTengXunActivity_ViewBinding(TbsTengXunActivity target, View source) {
    this.target = target;

    target.ivTbs = Utils.findRequiredViewAsType(source, R.id.iv_tbs, "field 'ivTbs'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
  }

  @Override
  public void unbind() {
    TbsTengXunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTbs = null;
    target.titleBar = null;
  }
}
