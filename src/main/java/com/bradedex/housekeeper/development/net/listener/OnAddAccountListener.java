/*
 * Delivers an add-account result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnAddAccountListener<T> {
    void onAddAccountSuccess(T t);

    void onError(String code, String message);
}
