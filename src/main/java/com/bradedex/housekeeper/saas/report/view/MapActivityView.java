/*
 * Receives map points as a MapPointBean, or an error code and message when loading fails.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.MapPointBean;

public interface MapActivityView {
    void getMapPointOnNext(MapPointBean baseEntry);
    void getMapPointOnError(String code, String message);
}
