/*
 * Shows toasts from anywhere, using the application instance as the context, and keeps at most one
 * toast on screen. The private constructor and the throwing init block mean the class is never
 * instantiated, so all use goes through the companion.
 */
package com.bradedex.housekeeper.utils

import android.widget.Toast
import com.bradedex.housekeeper.applicaption.MyApplication

class ToastUtil private constructor() {

    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {
        /**
         * Holds the last toast so show can cancel it, which makes a new message replace the old
         * one instead of queueing behind it.
         */
        private var toast: Toast? = null


        @JvmStatic
        fun showLong(message: CharSequence) {
            show(message, Toast.LENGTH_LONG)
        }

        @JvmStatic
        fun showShort(message: CharSequence) {
            show(message, Toast.LENGTH_SHORT)
        }

        /**
         * 显示Toast
         *
         * @param message 消息
         * @param duration 时长
         */
        private fun show(message: CharSequence, duration: Int) {
            // Any exception from creating or showing the toast is swallowed, so a failed toast
            // fails silently.
            try {
                if (toast != null) {
                    toast!!.cancel()
                }
                toast = Toast.makeText(MyApplication.getInstance(), message, duration)
                if (toast != null) {
                    toast!!.show()
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }
}
