/*
 * Receives the picture picker's selection result and reads the file path of the first chosen item,
 * while a cancelled pick changes nothing.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class FileClickCallback2 implements OnResultCallbackListener {
    final UrgeNewAddActivity.FileClick fileClick;

    FileClickCallback2(UrgeNewAddActivity.FileClick fileClick) {
        this.fileClick = fileClick ;
    }

    @Override
    public void onResult(List result) {
        // An empty result does nothing; with several items only index 0 is read, and the raw List
        // is cast, so a non-LocalMedia entry throws ClassCastException.
        if (result.size() > 0) {
            LocalMedia localMedia = (LocalMedia) result.get(0);
            // TextUtils.isEmpty treats null and empty alike, so the compressed path is read
            // whenever the Android Q path is missing.
            if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                localMedia.getAndroidQToPath();
            }else{
                localMedia.getCompressPath();
            }


        }
    }

    @Override
    public void onCancel() {

    }
}
