/*
 * Callbacks for a report detail request: a T result, or an error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

public interface OnReportWorkDetailRequestListener<T> {

    void onReportDetailSuccess(T data);

    void onError(String errorCode, String errorMsg);
}
