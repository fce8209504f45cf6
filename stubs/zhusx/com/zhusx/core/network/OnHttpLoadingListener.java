/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.network;

/** Told when a load for the api id starts, fails or completes. */
public interface OnHttpLoadingListener<Id, Result> {
    void onLoadStart(Id id, HttpRequest request);

    void onLoadError(Id id, HttpRequest request, Result result, boolean isNetworkError, String errorMessage);

    void onLoadComplete(Id id, HttpRequest request, Result result);
}
