/*
 * Delivers a project select-type result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnProjectSelectTypeListener<T> {
    void onProjectSelectTypeSuccess(T t);

    void onError(String code, String message);
}
