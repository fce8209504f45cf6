/*
 * Binds NodeMultipleChoiceView's five view fields by id from a source view and nulls them again in
 * unbind. Each lookup throws when the id is missing or the view has the wrong type, and the
 * one-argument constructor searches the widget itself.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeMultipleChoiceView_ViewBinding implements Unbinder {
  private NodeMultipleChoiceView target;

  public NodeMultipleChoiceView_ViewBinding(NodeMultipleChoiceView target) {
    this(target, target);
  }

  public NodeMultipleChoiceView_ViewBinding(NodeMultipleChoiceView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeMultipleChoiceView target = this.target;
    // The target reference is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.sign = null;
    target.layout = null;
    target.imgLeft = null;
  }
}
