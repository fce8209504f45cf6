/*
 * Receives a PointDataBean through isStartBean, or an error message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.PointDataBean;

public interface StatementView {
    void onError(String s);
    void isStartBean(PointDataBean pointDataBean);
}
