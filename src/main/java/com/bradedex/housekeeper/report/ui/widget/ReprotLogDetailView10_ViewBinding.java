/*
 * Connects a ReprotLogDetailView10's title, marker, content text and MutilDocView fields to their
 * views inside a source view, and sets them back to null on unbind. The one-argument constructor
 * searches the target view itself. unbind may run only once; a second call throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReprotLogDetailView10_ViewBinding implements Unbinder {
  private ReprotLogDetailView10 target;

  @UiThread
  public ReprotLogDetailView10_ViewBinding(ReprotLogDetailView10 target) {
    this(target, target);
  }

  @UiThread
  public ReprotLogDetailView10_ViewBinding(ReprotLogDetailView10 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Fails with an exception naming 'extensionImg' unless the view with this id is a
    // MutilDocView.
    target.extensionImg = Utils.findRequiredViewAsType(source, R.id.extension_img, "field 'extensionImg'", MutilDocView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReprotLogDetailView10 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared here, a repeat unbind stops at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvContent = null;
    target.extensionImg = null;
  }
}
