/*
 * Called by ProcessDetailActivityImpl with a NodeElseBean for process details and the unwrapped
 * WorkBean.ObjBean for work details. Each has a paired error callback.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.NodeElseBean;
import com.bradedex.housekeeper.saas.report.bean.WorkBean;

public interface ProcessDetailActivityListener {
    void getProcessDetailonNext(NodeElseBean data);

    void getProcessDetailonError(String code, String msg);

    void getWorkDetailonNext(WorkBean.ObjBean data);

    void getWorkDetailonError(String code, String msg);
}
