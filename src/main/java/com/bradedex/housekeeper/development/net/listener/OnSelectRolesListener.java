/*
 * Delivers a roles result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnSelectRolesListener<T> {
    void onSelectRolesSuccess(T t);

    void onError(String code, String message);
}
