/*
 * Delivers a report work detail result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnReportWorkDetailRequestListener<T> {
    void onReportDetailSuccess(T t);

    void onError(String code, String message);
}
