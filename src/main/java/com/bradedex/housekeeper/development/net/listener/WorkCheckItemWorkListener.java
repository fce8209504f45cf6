/*
 * Delivers a work check item result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface WorkCheckItemWorkListener<T> {
    void onWorkCheckItem(T t);

    void onError(String code, String message);
}
