/*
 * Receives a list of TimeDataBean entries, or an error message string.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.TimeDataBean;

import java.util.List;

public interface PatrolStatCaleView {
    void timeData(List<TimeDataBean> dataBeanList);
    void onError(String s);
}
