/*
 * Points the four view fields of NodeDropDownSearchView at views found by id and clears them
 * again. Each lookup goes through findRequiredViewAsType, which fails with the field name in its
 * message if the id is absent or has another view type. unbind nulls the fields and the held
 * target, so a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeDropDownSearchView_ViewBinding implements Unbinder {
  private NodeDropDownSearchView target;

  public NodeDropDownSearchView_ViewBinding(NodeDropDownSearchView target) {
    // Searches the target's own view tree for the ids.
    this(target, target);
  }

  public NodeDropDownSearchView_ViewBinding(NodeDropDownSearchView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeDropDownSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvChoose = null;
    target.img = null;
  }
}
