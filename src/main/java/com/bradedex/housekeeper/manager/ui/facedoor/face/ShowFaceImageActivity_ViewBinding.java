/*
 * Connects ShowFaceImageActivity's annotated fields and its single onViewClicked handler to the
 * views of its layout, and undoes that in unbind. The constructors look up each required view by
 * id and cast it to the field's type. The four clickable views are stored in fields here so unbind
 * can remove their listeners. unbind may run only once per binding; a second call throws.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ShowFaceImageActivity_ViewBinding implements Unbinder {
    private ShowFaceImageActivity target;

    /**
     * These four fields keep the clicked views, so unbind can remove their listeners even though
     * the activity has no field for some of them.
     */
    private View view2131302348;
    private View view2131302349;
    private View view2131303110;
    private View view2131302013;

    public ShowFaceImageActivity_ViewBinding(ShowFaceImageActivity target) {
        // Binds against the window's decor view, so every id is found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ShowFaceImageActivity_ViewBinding(final ShowFaceImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type; the quoted text names the field in that error.
        target.mIvUserPicture = Utils.findRequiredViewAsType(source, R.id.iv_userPicture, "field 'mIvUserPicture'", SimpleDraweeView.class);
        target.mTvTakeFaceSuccess = Utils.findRequiredViewAsType(source, R.id.tv_takeFaceSuccess, "field 'mTvTakeFaceSuccess'", TextView.class);
        // This view is both stored in a field and wired to onViewClicked, which tells it apart
        // from the others by its id.
        view = Utils.findRequiredView(source, R.id.tv_getFaceAgain, "field 'mTvGetFaceAgain' and method 'onViewClicked'");
        target.mTvGetFaceAgain = Utils.castView(view, R.id.tv_getFaceAgain, "field 'mTvGetFaceAgain'", TextView.class);
        view2131302348 = view;
        // A DebouncingOnClickListener drops extra taps that arrive too close together, so a double
        // tap does not start two camera flows or two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getFaceRetry, "field 'mTvGetFaceRetry' and method 'onViewClicked'");
        target.mTvGetFaceRetry = Utils.castView(view, R.id.tv_getFaceRetry, "field 'mTvGetFaceRetry'", TextView.class);
        view2131302349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view2131303110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.ll_noFaceImage = Utils.findRequiredViewAsType(source, R.id.ll_noFaceImage, "field 'll_noFaceImage'", RelativeLayout.class);
        target.rl_haveFaceImage = Utils.findRequiredViewAsType(source, R.id.rl_haveFaceImage, "field 'rl_haveFaceImage'", RelativeLayout.class);
        // The start button has only a click handler and no field, so it is stored only in
        // view2131302013.
        view = Utils.findRequiredView(source, R.id.tv_beginTakePicture, "method 'onViewClicked'");
        view2131302013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShowFaceImageActivity target = this.target;
        // A null target means unbind already ran; throwing here stops the listeners below from
        // being cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvUserPicture = null;
        target.mTvTakeFaceSuccess = null;
        target.mTvGetFaceAgain = null;
        target.mTvGetFaceRetry = null;
        target.mTvSure = null;
        target.mLoadingLayout = null;
        target.ll_noFaceImage = null;
        target.rl_haveFaceImage = null;

        // Removing the listeners lets the views stop referring to the activity through the
        // anonymous listener classes.
        view2131302348.setOnClickListener(null);
        view2131302348 = null;
        view2131302349.setOnClickListener(null);
        view2131302349 = null;
        view2131303110.setOnClickListener(null);
        view2131303110 = null;
        view2131302013.setOnClickListener(null);
        view2131302013 = null;
    }
}
