/*
 * Receives statement data as lists of ContrastDataBean and PointProjectDataBean, each through its
 * own callback, plus an onAnaysis string and an error string.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.ContrastDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointProjectDataBean;

import java.util.List;

public interface PatrolStatementView {
    void onError(String s);
    void contrastData(List<ContrastDataBean> contrastDataBeanList);
    void pointProjectData(List<PointProjectDataBean> list);

    void onAnaysis(String s);
}
