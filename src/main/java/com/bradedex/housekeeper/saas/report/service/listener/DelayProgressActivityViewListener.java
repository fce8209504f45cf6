/*
 * Receives NodeDelayBean process details or their error, delay details, and a StartDelayBean. It
 * also receives a recall outcome, either bare success or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.bean.StartDelayBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDelayBean;

public interface DelayProgressActivityViewListener {
    void getProcessDetailonNext(NodeDelayBean data);

    void getProcessDetailonError(String code, String msg);

    void onDelayDetailsBean(NodeDelayBean data);

    void onStartDelayBean(StartDelayBean msg);

    void  reCallError(String code, String msg);
    void reCall();

}
