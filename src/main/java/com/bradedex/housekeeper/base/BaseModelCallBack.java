/*
 * Callback through which a model hands back a typed result or a failure message and then signals
 * completion.
 */
package com.bradedex.housekeeper.base;

public interface BaseModelCallBack<T> {

    public void onSuccess(T data);

    public void onFailure(String message);

    public void onFinish();
}
