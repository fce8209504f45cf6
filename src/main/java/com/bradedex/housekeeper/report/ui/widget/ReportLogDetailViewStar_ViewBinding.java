/*
 * Butter Knife binding for ReportLogDetailViewStar. It fills the title, required-mark and star
 * view fields from a source view, and unbind sets them back to null.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailViewStar_ViewBinding implements Unbinder {
  private ReportLogDetailViewStar target;

  public ReportLogDetailViewStar_ViewBinding(ReportLogDetailViewStar target) {
    // The single-argument form uses the target as its own source view.
    this(target, target);
  }

  public ReportLogDetailViewStar_ViewBinding(ReportLogDetailViewStar target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.commentStarView = Utils.findRequiredViewAsType(source, R.id.commentStarView, "field 'commentStarView'", CommentStarView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailViewStar target = this.target;
    // Only the first unbind clears the fields; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.commentStarView = null;
  }
}
