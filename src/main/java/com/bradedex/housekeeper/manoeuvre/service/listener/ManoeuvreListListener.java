/*
 * Callbacks for loading the manoeuvre task list and the next pending step; each request reports
 * either its result or a failure reason and message.
 */
package com.bradedex.housekeeper.manoeuvre.service.listener;

import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;

import java.util.List;

public interface ManoeuvreListListener {
    void getManoeuvreListonNext(List<ManoeuvreTaskBean> info);
    void getManoeuvreListonError(String reason,String msg);
    //开始下一步，模块跳转
    void getlistPendingStepListonNext(StepBean info);
    void getlistPendingStepListonError(String reason,String msg);
}
