/*
 * Points the four view fields of NodeDropDownView at views found by id inside a source view.
 * findRequiredViewAsType fails, naming the field, when an id is missing or has the wrong type.
 * unbind clears every field and the held target; calling it twice throws IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeDropDownView_ViewBinding implements Unbinder {
  private NodeDropDownView target;

  public NodeDropDownView_ViewBinding(NodeDropDownView target) {
    // With one argument, the target's own view tree is searched.
    this(target, target);
  }

  public NodeDropDownView_ViewBinding(NodeDropDownView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'",
        TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'",
        TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeDropDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvChoose = null;
    target.img = null;
  }
}
