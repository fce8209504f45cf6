/*
 * Delivers a report commit result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnReportCommitRequestListener<T> {
    void onReportCommit(T t);

    void onError(String code, String message);
}
