/*
 * Gives the XPopup image viewer a listener that does nothing when the shown image position
 * changes.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

object SrcViewUpdateListener : OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
        // The source view is left unchanged.
    }
}
