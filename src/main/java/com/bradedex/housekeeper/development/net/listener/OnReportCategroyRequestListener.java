/*
 * Delivers a ReportCategroy result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnReportCategroyRequestListener<T> {
    void onReportCategroy(T t);

    void onError(String code, String message);
}
