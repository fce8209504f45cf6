/*
 * Looks up the widget's three TextView fields by id in the given source view and clears them again
 * in unbind. ButterKnife.bind in the widget supplies the inflated layout as the source.
 * findRequiredViewAsType throws if an id is missing or names a view of another type.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeSelectionTimeView_ViewBinding implements Unbinder {
  private NodeSelectionTimeView target;

  public NodeSelectionTimeView_ViewBinding(NodeSelectionTimeView target) {
    this(target, target);
  }

  public NodeSelectionTimeView_ViewBinding(NodeSelectionTimeView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeSelectionTimeView target = this.target;
    // A binder can be unbound only once. A second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvTime = null;
  }
}
