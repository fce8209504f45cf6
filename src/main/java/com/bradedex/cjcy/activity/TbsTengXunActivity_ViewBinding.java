/*
 * Assigns TbsTengXunActivity's ivTbs image view and titleBar navigation view from its window and
 * binds no click handlers. unbind sets both fields to null and throws if it is called a second
 * time.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class TbsTengXunActivity_ViewBinding implements Unbinder {
  private TbsTengXunActivity target;

  public TbsTengXunActivity_ViewBinding(TbsTengXunActivity target) {
    // Searches the decor view, so both ids must exist in the activity's inflated window.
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
    // A repeated unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTbs = null;
    target.titleBar = null;
  }
}
