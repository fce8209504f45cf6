/*
 * Delivers a submit-project result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnSubmitProjectListener<T> {
    void onSubmitProjectSuccess(T t);

    void onError(String code, String message);
}
