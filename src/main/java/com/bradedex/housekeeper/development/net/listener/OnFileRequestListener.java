/*
 * Delivers an upload result through onUploadSuccess, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnFileRequestListener<T> {
    void onUploadSuccess(T t);

    void onError(String code, String message);
}
