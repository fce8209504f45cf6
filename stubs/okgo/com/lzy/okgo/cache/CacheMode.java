/* Stand-in for OkGo 2.x (com.lzy.okgo): a small working replacement written from the project's calls, sending with OkHttp 3. */
package com.lzy.okgo.cache;

/** How a request uses the cache. DEFAULT follows the HTTP cache headers; NO_CACHE always asks the network. */
public enum CacheMode {
    DEFAULT, NO_CACHE
}
