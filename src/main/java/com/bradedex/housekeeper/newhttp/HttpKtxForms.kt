/*
 * The other call forms of HttpKtx's helpers that the screens use: file.getImgBody(),
 * build(json) and sub(data = {...}, error = {...}).
 */
package com.bradedex.housekeeper.newhttp

import android.app.Activity
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout
import io.reactivex.Observable
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The file as the multipart part "file" (see getImgBody(file)).
 */
fun File.getImgBody(): MultipartBody.Part = getImgBody(this)

/**
 * The JSON object as a JSON request body (see JSONObject.build()).
 */
fun build(json: JSONObject): RequestBody = json.build()

/**
 * sub with the callbacks named data and error: data gets each successful answer, error the
 * message of a failure (without error the message is shown as a toast). The dialog comes first
 * so that calls with positional callbacks keep choosing sub(success, fail, ...).
 */
fun <T> Observable<T>.sub(
        dialog: LoadDialog? = null,
        data: (T) -> Unit,
        error: ((String?) -> Unit)? = null,
        ref: SwipeRefreshLayout? = null,
        activity: Activity? = null
) {
    sub(success = data, fail = if (error == null) null else { msg: String -> error(msg) },
            dialog = dialog, ref = ref, activity = activity)
}
