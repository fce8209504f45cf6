/*
 * Delivers a ProjectParFinish result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnProjectParFinishListener<T> {
    void onProjectParFinishSuccess(T t);

    void onError(String code, String message);
}
