/*
 * Fills the widget's title, content and required-mark TextViews and its ReportFileVideoView by id
 * from the source view, and nulls them on unbind. The widget's ButterKnife.bind supplies its
 * inflated layout as the source. If an id is missing or names another view type,
 * findRequiredViewAsType throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeVideoView_ViewBinding implements Unbinder {
  private NodeVideoView target;

  public NodeVideoView_ViewBinding(NodeVideoView target) {
    this(target, target);
  }

  public NodeVideoView_ViewBinding(NodeVideoView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'fileView'", ReportFileVideoView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeVideoView target = this.target;
    // A repeated unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.fileView = null;
    target.tvIsMust = null;
  }
}
