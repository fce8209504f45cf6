/*
 * Receives a PointPlanBean and, through a separate callback, an IsStartBean, alongside string
 * callbacks for errors and for messages to show.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;

public interface PointPlanView {
    void onError(String s);
    void showMessage(String s);
    void getPointListBean(PointPlanBean pointPlanBean);
    void isStartBean(IsStartBean mIsStartBean);
    
}
