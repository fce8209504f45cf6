package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.MapPointBean;

/**
 * Delivers a MapPointBean from the map-point request, or its error code and message.
 */
public interface MapActivityListener {
    void getMapPointOnNext(MapPointBean mapPointBean);

    void getMapPointOnError(String code, String msg);
}
