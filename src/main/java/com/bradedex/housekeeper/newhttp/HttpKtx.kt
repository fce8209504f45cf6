/*
 * Rx and OkHttp helpers for network calls: im sets threading, sub attaches an
 * OnDataSuccessListener that drives loading UI and error toasts, bindLife ties a stream to
 * lifecycle, and the rest build multipart or JSON request bodies.
 */
package com.bradedex.housekeeper.newhttp

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Upstream work runs on the IO pool and callbacks land on the main thread, which hideLoading's
 * Looper lookup relies on.
 */
fun <T> Observable<T>.im(): Observable<T> = this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.sub(
        success: (T) -> Unit,
        fail: ((String) -> Unit)? = null,
        dialog: LoadDialog? = null,
        ref: SwipeRefreshLayout? = null,
        activity: Activity? = null
) {
    subscribe(
            object : OnDataSuccessListener<T>(dialog, ref, activity) {
                override fun onSuccess(t: T) {
                    success(t)
                }

                override fun onErrMsg(msg: String) {
                    // With no fail callback the listener's default toast shows the message; with
                    // one, only the callback receives it.
                    if (fail == null) super.onErrMsg(msg)
                    fail?.invoke(msg)
                }
            }
    )
}

/**
 * Ends the stream when the provider emits ON_DESTROY, so later results never reach a destroyed
 * screen.
 */
fun <T> Observable<T>.bindLife(
        provider: LifecycleProvider<Lifecycle.Event>
): Observable<T> = this.compose(provider.bindUntilEvent<T>(Lifecycle.Event.ON_DESTROY))


/**
 * The part is sent under the form field "file", with its type taken from the name suffix.
 */
fun getImgBody(file: File): MultipartBody.Part {
    val requestFile = RequestBody.create(MediaType.get(getMediaType(file)), file)
    return MultipartBody.Part.createFormData("file", file.name, requestFile)
}

fun JSONObject.build(): RequestBody {
    return RequestBody.create(MediaType.get("application/json; charset=utf-8"), this.toString())
}


/**
 * Suffix matching is case-sensitive, so "photo.PNG" matches no branch and falls back to
 * image/jpeg.
 */
fun getMediaType(file: File): String {
    val fileName = file.name
    return when {
        fileName.endsWith(".bmp") -> {
            "image/bmp"
        }
        fileName.endsWith(".gif") -> {
            "image/gif"
        }
        fileName.endsWith(".png") -> {
            "image/png"
        }
        fileName.endsWith(".jpeg")
                || fileName.endsWith(".jpg") -> {
            "image/jpeg"
        }
        fileName.endsWith(".webp") -> {
            "image/webp"
        }
        else -> "image/jpeg"
    }
}

/*
 * Call forms of the helpers above, for callers that wrap instead of chaining:
 * sub(bindLife(im(api.call()), provider), { ... }).
 */
@JvmName("imOf")
fun <T> im(observable: Observable<T>): Observable<T> = observable.im()

@JvmName("bindLifeOf")
fun <T> bindLife(observable: Observable<T>, provider: LifecycleProvider<Lifecycle.Event>): Observable<T> =
        observable.bindLife(provider)

@JvmName("subOf")
fun <T> sub(
        observable: Observable<T>,
        success: (T) -> Unit,
        fail: ((String) -> Unit)? = null,
        dialog: LoadDialog? = null,
        ref: SwipeRefreshLayout? = null,
        activity: Activity? = null
) = observable.sub(success, fail, dialog, ref, activity)


/** sub with only the success callback, for the trailing-lambda form: call.sub { ... }. */
fun <T> Observable<T>.sub(success: (T) -> Unit) = sub(success, null)

/** sub with a success and a failure callback, for call.sub({ ... }) { failure }. */
fun <T> Observable<T>.sub(success: (T) -> Unit, fail: (String) -> Unit) = sub(success, fail, null)
