/*
 * Delivers a selectProjectStateById result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnProjectAreaManSelectProjectStateByIdListener<T> {
    void onError(String code, String message);

    void selectProjectStateByIdSuccess(T t);
}
