/*
 * Butter Knife binding for ReportLogDetailViewLabels. It looks up the title, required-mark and tag
 * list views in a source view and stores them in the target's fields. unbind later clears those
 * fields.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.NestedRecyclerView;

public class ReportLogDetailViewLabels_ViewBinding implements Unbinder {
  private ReportLogDetailViewLabels target;

  public ReportLogDetailViewLabels_ViewBinding(ReportLogDetailViewLabels target) {
    // The target itself is the source, so the three ids are looked up inside the target's own view
    // tree.
    this(target, target);
  }

  public ReportLogDetailViewLabels_ViewBinding(ReportLogDetailViewLabels target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recyclerView, "field 'tagRecyclerView'", NestedRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailViewLabels target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tagRecyclerView = null;
  }
}
