/*
 * Delivers a ProjectPar result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnProjectParListener<T> {
    void onProjectParSuccess(T t);

    void onError(String code, String message);
}
