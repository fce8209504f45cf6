/*
 * Binds the seven views of a FollowGroupUpAdapter row to the holder's fields by id, and clears
 * them again in unbind. Each id must exist in the row layout with the declared view class, or the
 * lookup fails when the row is created.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FollowGroupUpAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private FollowGroupUpAdapter.DepotReviewHolder target;

  public FollowGroupUpAdapter$DepotReviewHolder_ViewBinding(
      FollowGroupUpAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    // The recyclerview id is looked up as a support-library RecyclerView, which matches the
    // field's declared type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  /**
   * The first call nulls target and every field. A second call throws IllegalStateException
   * because target is already null, and afterwards the holder must not be bound again.
   */
  @Override
  public void unbind() {
    FollowGroupUpAdapter.DepotReviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCode = null;
    target.tvModel = null;
    target.recyclerView = null;
    target.imgRight = null;
  }
}
