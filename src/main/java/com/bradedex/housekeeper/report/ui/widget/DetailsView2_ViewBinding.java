/*
 * Binding helper that assigns DetailsView2's title, content and status text views and its divider
 * by id, then nulls them on unbind; a second unbind throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DetailsView2_ViewBinding implements Unbinder {
  private DetailsView2 target;

  public DetailsView2_ViewBinding(DetailsView2 target) {
    // Uses the target view itself as the source searched for the child ids.
    this(target, target);
  }

  public DetailsView2_ViewBinding(DetailsView2 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The divider field is a plain View, so the lookup checks only that the id exists and does no
    // type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    DetailsView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.line = null;
  }
}
