/*
 * Handles the result of a permission request. When permission is granted, it opens the gallery so
 * the user can pick or take images, and sends the results to ConfirmOrderImgResultCallback. When
 * permission is refused, it shows a toast and opens this app's system settings page. The selector
 * is created once, stored on the activity and reused on later calls.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housefitment.utils.ToastUtils
import com.bradedex.housekeeper.pzxj.utils.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import io.reactivex.functions.Consumer

class ConfirmOrderImgPermissionConsumer(val activity: ConfirmOrderActivity) : Consumer<Boolean> {
    override fun accept(permission: Boolean?) {
        if (permission!!) {
            if (activity.pictureSelector == null)
                activity.pictureSelector = PictureSelector.create(activity)
            // The number of images that can be picked is imageMaxCount minus the images already in
            // the adapter. For example, a maximum of 9 with 3 already added allows 6 more.
            // Compression is on, so results can carry a compressPath, which the callback uses
            // first.
            if (activity.pictureSelector != null) activity.pictureSelector!!.openGallery(PictureMimeType
                    .ofImage())
                    .theme(R.style.picture_default_style) // 主题样式设置 具体参考 values/styles
                    .maxSelectNum(activity.imageMaxCount - activity.mInsertImageAdapter
                            .getDataList().size) // 最大图片选择数量 int
                    .imageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                    .isPreviewImage(true)
                    .isAndroidQTransform(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(PictureMimeType.ofPNG()) // 拍照保存图片格式后缀
                    .isCompress(true) // 是否压缩
                    .minimumCompressSize(100) // 小于100kb的图片不压缩
                    .synOrAsy(true) // 同步true或异步false 压缩
                    .forResult(ConfirmOrderImgResultCallback(this))// 结果回调
        } else {
            ToastUtils.toast(activity, "请打开文件和拍照权限再使用该功能，否则无法使用")
            // Opens this package's app details screen so the user can grant the permissions by
            // hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.startActivity(intent)
        }
    }
}
