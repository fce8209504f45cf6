/*
 * Callbacks for the report category request: a T result, a default ReportCategroyEntity, or an
 * error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;

/**
 * @des:上报类别网络请求
 */
public interface OnReportCategroyRequestListener<T> {

    void onReportCategroy(T data);

    void onReportDefault(ReportCategroyEntity categroyEntity);

    void onError(String errorCode, String errorMsg);
}
