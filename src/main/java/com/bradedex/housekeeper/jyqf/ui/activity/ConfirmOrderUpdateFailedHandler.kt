/*
 * Runs when an upload fails. It first closes the activity's dialog, then shows a confirm popup
 * that says which image failed and why, and its retry button restarts the upload.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import com.bradedex.housekeeper.R
import com.lxj.xpopup.XPopup

class ConfirmOrderUpdateFailedHandler(val activity: ConfirmOrderActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        activity.dialog.dismiss()

        XPopup.Builder(activity)
                .asConfirm(
                        "提示",
                        "第${activity.updateCount + 1}张上传失败:${message
                                ?: "未知原因"},是否重新上传？",
                        "取消",
                        "重新上传",
                        ConfirmOrderUpdateRetryConfirm(this), null, false)
                .bindLayout(R.layout.dialog_cancle_order)
                .show()
    }
}
