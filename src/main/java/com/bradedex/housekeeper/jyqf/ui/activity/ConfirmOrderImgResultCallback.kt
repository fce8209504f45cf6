/*
 * Takes the images chosen in the picture selector and appends each file path to the activity's
 * image adapter, in the order the selector returned them. Cancelling does nothing, so the adapter
 * keeps its current images.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.text.TextUtils
import com.bradedex.housekeeper.utils.lee
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class ConfirmOrderImgResultCallback(private val consumer: ConfirmOrderImgPermissionConsumer) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {

    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        if ((result?.size ?: 0) > 0) {
            result?.forEach {
                // Uses the first non-empty path in this order: compressed file, then real path,
                // then plain path.
                val path = if (!TextUtils.isEmpty(it?.compressPath)) {
                    it.compressPath!!
                } else if (!TextUtils.isEmpty(it?.realPath)) {
                    it.realPath!!
                } else {
                    it.path!!
                }
                lee("path=$path")
                consumer.activity.mInsertImageAdapter
                        .insertImage(path)
            }
        }
    }

}
