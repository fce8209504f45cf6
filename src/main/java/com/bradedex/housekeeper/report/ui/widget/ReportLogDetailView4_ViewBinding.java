/*
 * Binds ReportLogDetailView4's title, marker and content text views by id and clears them on
 * unbind. Each lookup is required and cast to TextView, so an id that is missing, or that holds
 * another widget type, fails at construction.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView4_ViewBinding implements Unbinder {
  private ReportLogDetailView4 target;

  public ReportLogDetailView4_ViewBinding(ReportLogDetailView4 target) {
    this(target, target);
  }

  public ReportLogDetailView4_ViewBinding(ReportLogDetailView4 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailView4 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvContent = null;
  }
}
