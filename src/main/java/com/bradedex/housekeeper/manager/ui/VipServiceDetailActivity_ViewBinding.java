/*
 * Looks up each view of the service-detail layout by id and assigns it to the matching field of
 * the activity. This binding wires no click listeners. The constructor performs every lookup at
 * once. unbind clears the same fields and refuses to run a second time.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is what marks the binding as
   * already cleared.
   */
  private VipServiceDetailActivity target;

  public VipServiceDetailActivity_ViewBinding(VipServiceDetailActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  public VipServiceDetailActivity_ViewBinding(VipServiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different class, so layout mismatches show up when binding.
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.timeHint, "field 'timeHint'", TextView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, R.id.imgTime, "field 'imgTime'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.viewTime = Utils.findRequiredView(source, R.id.viewTime, "field 'viewTime'");
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    // Bound as a plain TextView here; the detail screen only sets text and gravity on it and never
    // edits it.
    target.Location = Utils.findRequiredViewAsType(source, R.id.Location, "field 'Location'", TextView.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'imgContent'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.feedbackHint = Utils.findRequiredViewAsType(source, R.id.feedbackHint, "field 'feedbackHint'", TextView.class);
    target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.imgFeedback, "field 'imgFeedback'", ImageView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.resourceHint = Utils.findRequiredViewAsType(source, R.id.resourceHint, "field 'resourceHint'", TextView.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.imgResource, "field 'imgResource'", ImageView.class);
    target.rlTakeResource = Utils.findRequiredViewAsType(source, R.id.rlTakeResource, "field 'rlTakeResource'", RelativeLayout.class);
    target.photoHint = Utils.findRequiredViewAsType(source, R.id.photoHint, "field 'photoHint'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipServiceDetailActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer reaches its old view tree through
    // these fields.
    target.timeHint = null;
    target.imgTime = null;
    target.time = null;
    target.viewTime = null;
    target.locationHint = null;
    target.imgLocation = null;
    target.Location = null;
    target.contentHint = null;
    target.imgContent = null;
    target.content = null;
    target.feedbackHint = null;
    target.imgFeedback = null;
    target.feedback = null;
    target.resourceHint = null;
    target.imgResource = null;
    target.rlTakeResource = null;
    target.photoHint = null;
    target.photoRecyclerView = null;
    target.rlDetail = null;
  }
}
