/* Stand-in for xUtils 2 HTTP (com.lidroid.xutils): a small working replacement written from the project's calls, sending with OkHttp. */
package com.lidroid.xutils.http.client;

/** Holds the request methods. */
public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
