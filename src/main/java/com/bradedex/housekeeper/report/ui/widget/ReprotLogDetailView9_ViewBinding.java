/*
 * Binds ReprotLogDetailView9 to its views for ButterKnife. The constructor looks up four child
 * views in the source view by id and stores them in the target's fields, and unbind clears them
 * again. One binder serves one target only, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReprotLogDetailView9_ViewBinding implements Unbinder {
  private ReprotLogDetailView9 target;

  public ReprotLogDetailView9_ViewBinding(ReprotLogDetailView9 target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  public ReprotLogDetailView9_ViewBinding(ReprotLogDetailView9 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.extensionImg = Utils.findRequiredViewAsType(source, R.id.extension_img, "field 'extensionImg'", MutilZipView.class);
  }

  @Override
  public void unbind() {
    ReprotLogDetailView9 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvContent = null;
    target.extensionImg = null;
  }
}
