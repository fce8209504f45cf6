/*
 * Implements every loading callback as an empty method, so a subclass overrides only the events it
 * needs; with no overrides, starts, errors and completions are all ignored.
 */
package com.bradedex.housekeeper.http.network;

import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.network.OnHttpLoadingListener;

/**
 * OnHttpLoadingListener
 */

public class SimpleHttpLoadingListener<T> implements OnHttpLoadingListener<LoadData.Api, IHttpResult<T>> {

    @Override
    public void onLoadStart(LoadData.Api mApi, HttpRequest request) {

    }

    @Override
    public void onLoadError(LoadData.Api mApi, HttpRequest request, IHttpResult<T> result, boolean isNetworkError,
                            String errorMessage) {

    }

    @Override
    public void onLoadComplete(LoadData.Api mApi, HttpRequest request, IHttpResult<T> result) {

    }

}
