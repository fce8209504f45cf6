/*
 * Links CommentPicHolder's image and tvName fields to the views with those ids in the item view,
 * and clears them again on unbind. A missing or wrongly typed view makes the lookup throw.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DocAdapter$CommentPicHolder_ViewBinding implements Unbinder {
  private DocAdapter.CommentPicHolder target;

  public DocAdapter$CommentPicHolder_ViewBinding(DocAdapter.CommentPicHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DocAdapter.CommentPicHolder target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvName = null;
  }
}
