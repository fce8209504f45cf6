/*
 * Binds NodeInputTextView's nine view fields by id from a source view and clears them again in
 * unbind. Each lookup throws if the id is absent or the view has another type, so the layout must
 * contain all of them.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeInputTextView_ViewBinding implements Unbinder {
  private NodeInputTextView target;

  public NodeInputTextView_ViewBinding(NodeInputTextView target) {
    // Uses the target itself as the source view, so the lookups search the widget's own child
    // views.
    this(target, target);
  }

  public NodeInputTextView_ViewBinding(NodeInputTextView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFollowUpName = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_name, "field 'tvFollowUpName'", TextView.class);
    target.tvCheckTemplate = Utils.findRequiredViewAsType(source, R.id.tv_check_template, "field 'tvCheckTemplate'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.llCheckTemplate = Utils.findRequiredViewAsType(source, R.id.ll_check_template, "field 'llCheckTemplate'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeInputTextView target = this.target;
    // unbind works once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the widget holding no references to its child views.
    target.tvTitle = null;
    target.tvIsMust = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvFollowUpName = null;
    target.tvCheckTemplate = null;
    target.imgLeft = null;
    target.llCheckTemplate = null;
    target.llCheck = null;
  }
}
