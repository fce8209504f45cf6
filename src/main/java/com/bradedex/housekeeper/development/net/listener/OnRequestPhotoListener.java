/*
 * Delivers a photo request result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnRequestPhotoListener<T> {
    void onRequestPhotoSuccess(T t);

    void onError(String code, String message);
}
