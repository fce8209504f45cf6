/*
 * Fills the title, content and photo-grid fields of a PatrolDetailViewHolder from its item view,
 * and nulls them on unbind. Calling unbind again throws IllegalStateException.
 */
package com.bradedex.housekeeper.patrol.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolDetailViewHolder_ViewBinding implements Unbinder {
  private PatrolDetailViewHolder target;

  public PatrolDetailViewHolder_ViewBinding(PatrolDetailViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.rvPhoto = null;
  }
}
