/*
 * Binds the views of a PicDealingActivity layout to the activity's fields and later clears them.
 * The constructor finds each view by resource id under a root view, checks its type and assigns it
 * to the matching field on the target. unbind reverses this by setting every field to null. unbind
 * works once per instance, because it throws after the target reference has been cleared.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.js.photosdk.crop.CropImageView;
import com.js.photosdk.scrawl.DrawingBoardView;

public class PicDealingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity and becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PicDealingActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * activity's content must already be set or the lookups fail.
   */
  public PicDealingActivity_ViewBinding(PicDealingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view tree that contains all of these ids.
   */
  public PicDealingActivity_ViewBinding(PicDealingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted text names the field in that error. A layout missing a view fails at that lookup,
    // with the earlier fields already assigned.
    target.rotateLeft = Utils.findRequiredViewAsType(source, R.id.rotate_left, "field 'rotateLeft'", TextView.class);
    target.rotateRigth = Utils.findRequiredViewAsType(source, R.id.rotate_rigth, "field 'rotateRigth'", TextView.class);
    target.rotateView = Utils.findRequiredViewAsType(source, R.id.rotate_view, "field 'rotateView'", LinearLayout.class);
    target.functionclane = Utils.findRequiredViewAsType(source, R.id.functionclane, "field 'functionclane'", ImageView.class);
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'drawLayout'", LinearLayout.class);
    target.cutLayout = Utils.findRequiredViewAsType(source, R.id.cutLayout, "field 'cutLayout'", RelativeLayout.class);
    target.rotateLayout = Utils.findRequiredViewAsType(source, R.id.rotateLayout, "field 'rotateLayout'", RelativeLayout.class);
    target.detailFunction = Utils.findRequiredViewAsType(source, R.id.detailFunction, "field 'detailFunction'", LinearLayout.class);
    target.functionLeft = Utils.findRequiredViewAsType(source, R.id.functionLeft, "field 'functionLeft'", ImageView.class);
    target.functionRight = Utils.findRequiredViewAsType(source, R.id.functionRight, "field 'functionRight'", ImageView.class);
    target.graffitiPic = Utils.findRequiredViewAsType(source, R.id.graffitiPic, "field 'graffitiPic'", TextView.class);
    target.cutPic = Utils.findRequiredViewAsType(source, R.id.cutPic, "field 'cutPic'", TextView.class);
    target.rotatePic = Utils.findRequiredViewAsType(source, R.id.rotatePic, "field 'rotatePic'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Photo SDK views bind the same way, so the layout must declare DrawingBoardView and
    // CropImageView or subclasses of them.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawingBoardView.class);
    target.cropmageView = Utils.findRequiredViewAsType(source, R.id.cropmageView, "field 'cropmageView'", CropImageView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicDealingActivity target = this.target;
    // A second call throws here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views, and any later use of
    // these fields sees null.
    target.rotateLeft = null;
    target.rotateRigth = null;
    target.rotateView = null;
    target.functionclane = null;
    target.reback = null;
    target.sure = null;
    target.drawLayout = null;
    target.cutLayout = null;
    target.rotateLayout = null;
    target.detailFunction = null;
    target.functionLeft = null;
    target.functionRight = null;
    target.graffitiPic = null;
    target.cutPic = null;
    target.rotatePic = null;
    target.radioGroup = null;
    target.drawView = null;
    target.cropmageView = null;
    target.picture = null;
  }
}
