/* Stand-in for OkGo 2.x (com.lzy.okgo): a small working replacement written from the project's calls, sending with OkHttp 3. */
package com.lzy.okgo.request;

import okhttp3.Request;

/** A GET: the fields go into the URL's query. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(urlWithParams()).headers(buildHeaders()).tag(tag).get().build();
    }
}
