/*
 * Delivers an edit-account result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnEditAccountListener<T> {
    void onEditAccountSuccess(T t);

    void onError(String code, String message);
}
