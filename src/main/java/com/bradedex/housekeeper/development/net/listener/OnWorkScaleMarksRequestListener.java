/*
 * Delivers a work scale marks result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnWorkScaleMarksRequestListener<T> {
    void onWorkScaleMarksSuccess(T t);

    void onError(String code, String message);
}
