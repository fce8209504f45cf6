/*
 * Delivers a message-number result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnMessageNumListener<T> {
    void onMessageNumSuccess(T t);

    void onError(String code, String message);
}
