/*
 * Delivers an add/edit project result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnAddEditProjectListener<T> {
    void onAddEditProjectSuccess(T t);

    void onError(String code, String message);
}
