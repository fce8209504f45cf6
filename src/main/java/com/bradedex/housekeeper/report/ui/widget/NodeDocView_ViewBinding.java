/*
 * Looks up the title, content hint, required marker and ReportFileDocView under a source view,
 * stores them in a NodeDocView's fields, and sets all four back to null on unbind. Every lookup is
 * required, so a missing view or one of the wrong type fails when binding runs.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeDocView_ViewBinding implements Unbinder {
  private NodeDocView target;

  public NodeDocView_ViewBinding(NodeDocView target) {
    this(target, target);
  }

  public NodeDocView_ViewBinding(NodeDocView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.fileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'fileView'", ReportFileDocView.class);
  }

  @Override
  public void unbind() {
    NodeDocView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvIsMust = null;
    target.fileView = null;
  }
}
