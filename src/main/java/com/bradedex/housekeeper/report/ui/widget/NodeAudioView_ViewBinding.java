/*
 * Looks up the title, content hint, required marker and ReportFileAudioView under a source view,
 * stores them in a NodeAudioView's fields, and sets all four back to null on unbind. Each lookup
 * is required, so a missing view or a view of the wrong type fails as soon as binding runs.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeAudioView_ViewBinding implements Unbinder {
  private NodeAudioView target;

  public NodeAudioView_ViewBinding(NodeAudioView target) {
    this(target, target);
  }

  public NodeAudioView_ViewBinding(NodeAudioView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'fileView'", ReportFileAudioView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeAudioView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.fileView = null;
    target.tvIsMust = null;
  }
}
