/*
 * Delivers a SelectExpand result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnSelectExpandListener<T> {
    void onSelectExpand(T t);

    void onError(String code, String message);
}
