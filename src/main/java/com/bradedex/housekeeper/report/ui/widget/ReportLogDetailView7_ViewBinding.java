/*
 * Binds ReportLogDetailView7's title, marker and time text views from the source hierarchy and
 * nulls them on unbind. The lookups are required and type-checked, so construction throws if the
 * layout lacks one of these ids.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView7_ViewBinding implements Unbinder {
  private ReportLogDetailView7 target;

  public ReportLogDetailView7_ViewBinding(ReportLogDetailView7 target) {
    this(target, target);
  }

  public ReportLogDetailView7_ViewBinding(ReportLogDetailView7 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailView7 target = this.target;
    // unbind may run only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvTime = null;
  }
}
