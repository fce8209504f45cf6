/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The options of one picker, set by a builder chain that ends in forResult. The options that
 * shape the result are honoured (kind of media, single or multiple choice, the maximum count,
 * pre-selected items, compression); the ones about the look of the screens are kept only.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int maxVideoSelectNum;
    private boolean compress;
    private int minimumCompressSize;
    private boolean enableCrop;
    private List<LocalMedia> selectionData;
    private ImageEngine imageEngine;
    private CacheResourcesEngine cacheEngine;
    private String imageFormat = PictureMimeType.JPEG;
    private int themeStyleId;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return imageEngine(engine);
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        this.cacheEngine = engine;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData = selectionData;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return isCompress(compress);
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return isEnableCrop(enableCrop);
    }

    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    public PictureSelectionModel querySpecifiedFormatSuffix(String suffix) {
        return this;
    }

    public PictureSelectionModel queryMaxFileSize(float megabytes) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean isPageStrategy, int pageSize, boolean isFilterInvalidFile) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean useCustomCamera) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean originalImageControl) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel isAndroidQTransform(boolean androidQTransform) {
        return this;
    }

    public PictureSelectionModel isMultipleSkipCrop(boolean multipleSkipCrop) {
        return this;
    }

    public PictureSelectionModel isMultipleRecyclerAnimation(boolean animation) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    /** Hands the picked files to the listener (onCancel when there are none), on the main thread. */
    @SuppressWarnings("unchecked")
    public <T> void forResult(final OnResultCallbackListener<T> listener) {
        final List<LocalMedia> result = pick();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult((List<T>) (List<?>) result);
            }
        });
    }

    /** Delivers the picked files to the caller's onActivityResult with this request code. */
    public void forResult(final int requestCode) {
        final List<LocalMedia> result = pick();
        final Activity activity = selector.getActivity();
        final Fragment fragment = selector.getFragment();
        new Handler(Looper.getMainLooper()).post(() -> {
            int resultCode = result.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
            Intent data = result.isEmpty() ? null : PictureSelector.putIntentResult(result);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            } else if (activity != null) {
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the picker's result", e);
        }
    }

    /** The selection: the pre-selected items, then the picked files of the asked kind, up to the maximum. */
    private List<LocalMedia> pick() {
        List<LocalMedia> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (selectionData != null && !camera) {
            for (LocalMedia m : selectionData) {
                out.add(m);
                seen.add(m.getPath());
            }
        }
        int max = camera || selectionMode == PictureConfig.SINGLE ? 1 : Math.max(maxSelectNum, 1);
        if (!camera && selectionMode != PictureConfig.SINGLE && chooseMode != PictureMimeType.ofImage()) {
            max = Math.max(max, maxVideoSelectNum);
        }
        int added = 0;
        for (LocalMedia m : PictureSelector.getPickedMedia()) {
            if (added >= max) {
                break;
            }
            if (m == null || seen.contains(m.getPath())) {
                continue;
            }
            LocalMedia copy = fill(m);
            if (!fits(copy.getMimeType())) {
                continue;
            }
            out.add(copy);
            seen.add(copy.getPath());
            added++;
        }
        if (added == 0) {
            return new ArrayList<>();
        }
        return out;
    }

    private boolean fits(String mimeType) {
        if (chooseMode == PictureMimeType.ofImage()) {
            return PictureMimeType.isHasImage(mimeType);
        } else if (chooseMode == PictureMimeType.ofVideo()) {
            return PictureMimeType.isHasVideo(mimeType);
        } else if (chooseMode == PictureMimeType.ofAudio()) {
            return PictureMimeType.isHasAudio(mimeType);
        }
        return true;
    }

    /** A copy of a picked file with what the library works out itself: type, name, size, paths. */
    private LocalMedia fill(LocalMedia m) {
        LocalMedia c = new LocalMedia(m.getPath(), m.getDuration(), chooseMode, m.getMimeType());
        c.setId(m.getId());
        c.setRealPath(m.getRealPath());
        c.setOriginalPath(m.getOriginalPath());
        c.setCompressPath(m.getCompressPath());
        c.setCompressed(m.isCompressed());
        c.setCutPath(m.getCutPath());
        c.setCut(m.isCut());
        c.setAndroidQToPath(m.getAndroidQToPath());
        c.setWidth(m.getWidth());
        c.setHeight(m.getHeight());
        c.setSize(m.getSize());
        c.setFileName(m.getFileName());
        c.setParentFolderName(m.getParentFolderName());
        c.setOrientation(m.getOrientation());
        c.setHttpUrl(m.getHttpUrl());
        c.setHttpId(m.getHttpId());
        c.setHttpFileName(m.getHttpFileName());
        c.setChecked(true);
        String path = c.getPath();
        if (TextUtils.isEmpty(c.getMimeType())) {
            c.setMimeType(PictureMimeType.fromPath(path));
        }
        if (TextUtils.isEmpty(c.getRealPath())) {
            c.setRealPath(path);
        }
        if (path != null) {
            File file = new File(path);
            if (TextUtils.isEmpty(c.getFileName())) {
                c.setFileName(file.getName());
            }
            if (c.getSize() == 0 && file.isFile()) {
                c.setSize(file.length());
            }
        }
        // A compressed image keeps its own file here: compressPath names the picked file.
        if (compress && PictureMimeType.isHasImage(c.getMimeType()) && TextUtils.isEmpty(c.getCompressPath())) {
            c.setCompressPath(path);
            c.setCompressed(true);
        }
        return c;
    }
}
