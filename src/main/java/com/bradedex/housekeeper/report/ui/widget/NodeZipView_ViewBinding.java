/*
 * Binds the title, content and required-mark TextViews and the ReportFileZipView from the source
 * view by id, and clears them on unbind. The widget's ButterKnife.bind passes its inflated layout
 * as the source. findRequiredViewAsType throws if an id is absent or has the wrong type.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeZipView_ViewBinding implements Unbinder {
  private NodeZipView target;

  public NodeZipView_ViewBinding(NodeZipView target) {
    this(target, target);
  }

  public NodeZipView_ViewBinding(NodeZipView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'fileView'", ReportFileZipView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeZipView target = this.target;
    // Only the first unbind clears the fields. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.fileView = null;
    target.tvIsMust = null;
  }
}
