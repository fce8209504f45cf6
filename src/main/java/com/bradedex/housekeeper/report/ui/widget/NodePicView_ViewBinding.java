/*
 * Binds NodePicView's title, limit label, file view and required marker by id, throwing if any is
 * missing or of another type. unbind nulls these fields and throws if it is called a second time.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodePicView_ViewBinding implements Unbinder {
  private NodePicView target;

  public NodePicView_ViewBinding(NodePicView target) {
    // The widget serves as its own source view, so the lookups search its inflated children.
    this(target, target);
  }

  public NodePicView_ViewBinding(NodePicView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'fileView'", ReportFileView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
  }

  @Override
  public void unbind() {
    NodePicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.fileView = null;
    target.tvIsMust = null;
  }
}
