/*
 * Assigns ReportLogDetailView2's title, marker, choice and image fields from the source hierarchy
 * and nulls them on unbind. The lookups are required and type-checked, so a missing id throws at
 * construction and names the field.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView2_ViewBinding implements Unbinder {
  private ReportLogDetailView2 target;

  public ReportLogDetailView2_ViewBinding(ReportLogDetailView2 target) {
    this(target, target);
  }

  public ReportLogDetailView2_ViewBinding(ReportLogDetailView2 target, View source) {
    // The target is kept so unbind can clear exactly the fields set here.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailView2 target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvChoose = null;
    target.img = null;
  }
}
