/*
 * Acts on the button chosen in the poster share dialog. It closes the dialog, then either sends
 * the poster bitmap to WeChat or saves it locally after asking for storage permissions. A toast
 * reports each save outcome.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.Manifest
import android.graphics.Bitmap

import com.bradedex.housekeeper.housemanger.util.ToastUtil
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultHaiBaoDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import www.bradedex.com.library.utils.BitmapUtil
import www.bradedex.com.library.utils.FileUtils
import www.bradedex.com.library.utils.ShareUtil

internal class ShareHaibaoClickListener(private val activity: OrderDetailsActivity, private val shareWxDialog: ShareOrderResultHaiBaoDialog?) : ShareOrderResultHaiBaoDialog.MyShareClickListener {
    override fun result(type: Int, bitmap: Bitmap) {
        shareWxDialog!!.dismiss()
        // Type 1 sends the bitmap straight to WeChat; every other type is treated as a save
        // request.
        if (type == 1) {
            ShareUtil.shareToWeChat(activity, 3, bitmap)
        } else {
            val rxPermissions = RxPermissions(activity)
            // RxPermissions emits one Boolean for both permissions, true only when both are
            // granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
                override fun accept(aBoolean: Boolean) {
                    if (aBoolean) {
                        // The Boolean from saveBitmapToLocal picks the success or failure toast;
                        // the file goes under FileUtils.getImgSavePath().
                        if (BitmapUtil.saveBitmapToLocal(activity!!.mContext, bitmap, FileUtils.getImgSavePath())) {
                            ToastUtil.toast(activity!!.mContext, "保存图片成功")
                        } else {
                            ToastUtil.toast(activity!!.mContext, "保存失败")
                        }
                    } else {
                        ToastUtil.toast(activity!!.mContext, "请授予存储权限后再试")
                    }
                }
            })
        }
    }
}
