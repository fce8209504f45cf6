/*
 * Fills the four view fields of NodePullDownAndInputView by id from a source view, and unbind
 * clears them again.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodePullDownAndInputView_ViewBinding implements Unbinder {
  private NodePullDownAndInputView target;

  public NodePullDownAndInputView_ViewBinding(NodePullDownAndInputView target) {
    // With a single argument, the view itself is the view searched for its children.
    this(target, target);
  }

  public NodePullDownAndInputView_ViewBinding(NodePullDownAndInputView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. There is no
    // tv_desc_p lookup, since this row has no description field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.etChoose = Utils.findRequiredViewAsType(source, R.id.et_choose, "field 'etChoose'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodePullDownAndInputView target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.etChoose = null;
    target.img = null;
  }
}
