/* Stand-in for OkGo 2.x (com.lzy.okgo): a small working replacement written from the project's calls, sending with OkHttp 3. */
package com.lzy.okgo.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Gives the response body as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
