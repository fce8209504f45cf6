/* Stand-in for OkGo 2.x (com.lzy.okgo): a small working replacement written from the project's calls, sending with OkHttp 3. */
package com.lzy.okgo.request;

import okhttp3.Request;

/** A POST of a form, a multipart body or the body given. */
public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(url).headers(buildHeaders()).tag(tag).post(generateRequestBody()).build();
    }
}
