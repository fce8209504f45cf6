/* Stand-in for OkGo 2.x (com.lzy.okgo): a small working replacement written from the project's calls, sending with OkHttp 3. */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of an asynchronous request on the main thread: the converted body goes to
 * onSuccess; a failed connection, an HTTP status outside 2xx or a failed conversion goes to
 * onError (response is null when no answer came).
 */
public abstract class AbsCallback<T> {

    /** Turns the response into the result; runs on a background thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
