/*
 * Retry button of the upload-failure popup: it calls the activity's startUpdate to start uploading
 * again.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import com.lxj.xpopup.interfaces.OnConfirmListener

class ConfirmOrderUpdateRetryConfirm(private val handler: ConfirmOrderUpdateFailedHandler) : OnConfirmListener {
    override fun onConfirm() {
        handler.activity.startUpdate()
    }
}
