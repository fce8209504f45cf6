/*
 * Looks up nineteen views in the PicDealingActivity layout by id and stores each one in a field of
 * the activity, then clears those fields again in unbind. The one-argument constructor searches
 * from the window's decor view and hands off to the two-argument constructor, which does every
 * lookup. The saved target is the only state the two phases share. It lets unbind run only once,
 * and only after construction.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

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
    private PicDealingActivity target;

    public PicDealingActivity_ViewBinding(PicDealingActivity target) {
        // The decor view is the window's root, so these ids can be found only after the activity's
        // layout has been placed in its window.
        this(target, target.getWindow().getDecorView());
    }

    public PicDealingActivity_ViewBinding(PicDealingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or if the view is not of
        // the given class. The quoted text names the field in that error, so odd names such as
        // rotateRigth must stay matched to the activity's fields.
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
        // The check also covers the photosdk views: if the layout declares another class for
        // drawView or cropmageView, construction fails here and not later when the view is used.
        target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawingBoardView.class);
        target.cropmageView = Utils.findRequiredViewAsType(source, R.id.cropmageView, "field 'cropmageView'", CropImageView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    }

    @Override
    public void unbind() {
        PicDealingActivity target = this.target;
        // The target is cleared before the fields, so this check fails on every call after the
        // first and a double unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to the views, so the activity
        // no longer holds its view tree after unbinding.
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
