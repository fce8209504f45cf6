/*
 * Extends BaseView with two success and error pairs, one for a process detail as a NodeElseBean
 * and one for a work detail as the nested WorkBean.ObjBean, each error carrying a code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.saas.report.bean.NodeElseBean;
import com.bradedex.housekeeper.saas.report.bean.WorkBean;

public interface ProcessDetailActivityView extends BaseView {
    void getProcessDetailonNext(NodeElseBean baseEntry);
    void getProcessDetailonError(String code, String message);

    void getWorkDetailonNext(WorkBean.ObjBean baseEntry);
    void getWorkDetailonError(String code, String message);
}
