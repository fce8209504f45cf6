/*
 * Callbacks for the work scale marks request: a T result, or an error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

public interface OnWorkScaleMarksRequestListener<T> {

    void onWorkScaleMarksSuccess(T data);

    void onError(String errorCode, String errorMsg);
}
