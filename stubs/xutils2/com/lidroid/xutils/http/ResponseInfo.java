/* Stand-in for xUtils 2 HTTP (com.lidroid.xutils): a small working replacement written from the project's calls, sending with OkHttp. */
package com.lidroid.xutils.http;

/** The answer to a request: its body as result, with the status. */
public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;
    public final String reasonPhrase;

    public ResponseInfo(T result, int statusCode, String reasonPhrase) {
        this.result = result;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }
}
