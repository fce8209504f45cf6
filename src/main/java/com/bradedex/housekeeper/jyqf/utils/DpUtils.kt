/*
 * Converts density-independent pixels to pixels for the screen of the given context.
 */
package com.bradedex.housekeeper.jyqf.utils

import android.content.Context

object DpUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
