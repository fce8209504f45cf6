/*
 * Callbacks for a file upload: success with a T value, or an error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

public interface OnFileRequestListener<T> {

    void onUploadSuccess(T data);

    void onError(String errorCode, String errorMsg);
}
