/*
 * Contract for loading a wait list and sending task sign data, both answered through a
 * PayReturnVisitListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.PayReturnVisitListener;

import java.util.SortedMap;

public interface PayReturnVisitActivityBiz {
    void getWaitList(SortedMap<String, String> params, PayReturnVisitListener listener);

    void getAppTaskSignData(SortedMap<String, String> params, PayReturnVisitListener listener);
}
