/*
 * Callbacks for a photo request: a T result, or an error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

public interface OnRequestPhotoListener<T> {

    void onRequestPhotoSuccess(T data);

    void onError(String errorCode, String errorMsg);
}
