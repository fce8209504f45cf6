/*
 * Delivers a home title result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnHomeTitleListener<T> {
    void onTitleSuccess(T t);

    void onError(String code, String message);
}
