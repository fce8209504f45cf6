/*
 * Callbacks for a check item request: a T result, or an error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

public interface WorkCheckItemWorkListener<T> {
    void onWorkCheckItem(T data);

    void onError(String errorCode, String errorMsg);
}
