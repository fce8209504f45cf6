/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a picker for an activity or fragment. There is no gallery or camera screen here: the
 * picker hands back the files set with {@link #setPickedMedia} (by a test, or by whatever stands
 * for the user), filtered by the kind of media asked for, through the same result channels as
 * the library: an {@code OnResultCallbackListener}, or {@code onActivityResult} with the request
 * code given to {@code forResult(int)} and the list read back with {@link #obtainMultipleResult}.
 */
public final class PictureSelector {
    private static final List<LocalMedia> PICKED = new ArrayList<>();

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Sets the files the next pickers hand back (the user's choice); null or empty means cancel. */
    public static synchronized void setPickedMedia(List<LocalMedia> media) {
        PICKED.clear();
        if (media != null) {
            PICKED.addAll(media);
        }
    }

    /** A copy of the files the pickers hand back. */
    public static synchronized List<LocalMedia> getPickedMedia() {
        return new ArrayList<>(PICKED);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }

    /** Reads the list a picker put into its result Intent; an empty list when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                return (List<LocalMedia>) extra;
            }
        }
        return new ArrayList<>();
    }

    /** The Intent a picker returns for the given selection. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    /** Shows the media at position full screen in a dialog; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias, int enterAnimation) {
        if (activity == null || medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                : !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath()
                : !TextUtils.isEmpty(media.getPath()) ? media.getPath() : media.getHttpUrl();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView view = new PhotoView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        if (!TextUtils.isEmpty(path)) {
            Glide.with(activity).load(path).into(view);
        }
        dialog.show();
    }
}
