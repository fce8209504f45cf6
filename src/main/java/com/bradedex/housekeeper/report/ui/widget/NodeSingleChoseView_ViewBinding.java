/*
 * Looks up the row's title, content and sign TextViews, its clickable LinearLayout and its arrow
 * ImageView by id in the source view, and nulls all five in unbind. The one-argument constructor
 * uses the widget itself as the source, while ButterKnife.bind in the widget passes its inflated
 * layout. A missing id or a wrong view type makes findRequiredViewAsType throw during
 * construction.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeSingleChoseView_ViewBinding implements Unbinder {
  private NodeSingleChoseView target;

  public NodeSingleChoseView_ViewBinding(NodeSingleChoseView target) {
    this(target, target);
  }

  public NodeSingleChoseView_ViewBinding(NodeSingleChoseView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeSingleChoseView target = this.target;
    // Unbinding is allowed once. Once target is cleared, any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.sign = null;
    target.layout = null;
    target.imgLeft = null;
  }
}
