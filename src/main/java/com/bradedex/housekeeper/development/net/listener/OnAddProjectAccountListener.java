/*
 * Delivers an add-project-account result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnAddProjectAccountListener<T> {
    void onAddProjectAccountSuccess(T t);

    void onError(String code, String message);
}
