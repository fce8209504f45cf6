/*
 * Fills the five view fields of NodePullDownAndInputDialogView by id from a source view, and
 * unbind clears them again.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodePullDownAndInputDialogView_ViewBinding implements Unbinder {
  private NodePullDownAndInputDialogView target;

  public NodePullDownAndInputDialogView_ViewBinding(NodePullDownAndInputDialogView target) {
    // With a single argument, the target view itself is the view searched for children.
    this(target, target);
  }

  public NodePullDownAndInputDialogView_ViewBinding(NodePullDownAndInputDialogView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name goes into that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.etChoose = Utils.findRequiredViewAsType(source, R.id.et_choose, "field 'etChoose'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_p, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    NodePullDownAndInputDialogView target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.etChoose = null;
    target.img = null;
    target.tvDesc = null;
  }
}
