/*
 * Delivers a project-by-id result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnProjectByIdListener<T> {
    void onProjectById(T t);

    void onError(String code, String message);
}
