/*
 * Binding helper that assigns DetailsView1's title, required-marker and content text views by id
 * and clears them on unbind; unbinding twice throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DetailsView1_ViewBinding implements Unbinder {
  private DetailsView1 target;

  public DetailsView1_ViewBinding(DetailsView1 target) {
    // The target view itself is the source searched for the ids.
    this(target, target);
  }

  public DetailsView1_ViewBinding(DetailsView1 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsView1 target = this.target;
    // The target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvContent = null;
  }
}
