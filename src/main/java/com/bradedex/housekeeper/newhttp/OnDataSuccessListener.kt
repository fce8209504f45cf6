/*
 * Observer that turns each emitted value into a success or a readable error. Loading UI starts in
 * onStart, ends in onComplete or on any error, and every error reaches onErrMsg, which toasts
 * unless a subclass overrides it.
 */
package com.bradedex.housekeeper.newhttp

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bradedex.housekeeper.utils.L
import com.bradedex.housekeeper.utils.ToastUtil
import com.bradedex.housekeeper.utils.lee
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout
import io.reactivex.observers.DisposableObserver
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class OnDataSuccessListener<T>(
        private val loadDialog: LoadDialog? = null,
        private val ref: SwipeRefreshLayout?,
        private val mActivity: Activity? = null
) : DisposableObserver<T>(), OnErrorCallback {

    private fun showLoading() {
        loadDialog?.show()
        ref?.isRefreshing = true
    }

    /**
     * The dialog and refresh indicator are cleared unless an activity was passed and is
     * finishing.
     */
    private fun hideLoading() {
        try {
            if (mActivity != null && mActivity.isFinishing) {
                lee("activity 关闭了")
                return
            }
            lee("activity 没有关闭")
            // Needs a Looper on the calling thread; the 200 ms delay postpones dismissal.
            Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
                override fun run() {
                    loadDialog?.dismiss()
                    ref?.isRefreshing = false
                }
            }, 200)
        } catch (e: Exception) {

        }
    }

    override fun onStart() {
        super.onStart()
        showLoading()
    }

    override fun onComplete() {
        hideLoading()
    }


    /**
     * Success alone does not hide loading; that waits for onComplete.
     */
    override fun onNext(t: T) {
        when(t){
            is BaseResponse<*> -> {
                if (t.success == true) {
                    onSuccess(t)
                } else {
                    // A success flag of false or null counts as failure, and the response's msg
                    // becomes the shown text.
                    onError(t, RuntimeException(t.msg.toString()))
                }
            }
            is OutputStream -> {
                onSuccess(t)
            }
            is InputStream -> {
                onSuccess(t)
            }
            is Byte -> {
                onSuccess(t)
            }
            else -> {
                // Unrecognised value types report a generic server error without ending the
                // subscription.
                onError(null, RuntimeException("服务器开小差了！"))
            }
        }
    }

    protected abstract fun onSuccess(t: T)

    private fun onError(t: BaseResponse<*>? = null, e: Throwable) {
        hideLoading()
        val errorMsg = when (e) {
            is SocketTimeoutException -> {
                "网络连接超时：${e.message}"
            }
            is ConnectException -> {
                "网络连接异常：${e.message}"
            }
            is retrofit2.HttpException -> {
                "网络异常：${e.message}"
            }
            is UnknownHostException -> {
                "服务器地址异常：${e.message}"
            }
            is RuntimeException -> {
                // retrofit2.HttpException is itself a RuntimeException, so its branch must stay
                // above this one; a null message prints as "null".
                e.message.toString()
            }
            else -> {
                e.message ?: "发生异常，但没有可参考的异常信息"
            }
        }
        onErrMsg(errorMsg)
    }

    /**
     * Every stream error is replaced by a fixed "网络异常" text, so the timeout and connection
     * branches are not reached from here; the real message is only logged.
     */
    override fun onError(e: Throwable) {
        L.e("实际的异常信息：${e.message}")
        onError(null, RuntimeException("网络异常"))
    }

    override fun onErrMsg(msg: String) {
        ToastUtil.showShort(msg)
    }
}
