/*
 * Callbacks for two requests, the drill task list and the pending step list, each with a success
 * method taking parsed beans and an error method taking code and message.
 */
package com.bradedex.housekeeper.manoeuvre.view;

import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;

import java.util.List;

public interface ManoeuvreDoneView {
    void getManoeuvreDataonNext(List<ManoeuvreTaskBean> bean);

    void getManoeuvreDataOnError(String errorCode, String message);
    void getlistPendingStepListonNext(StepBean bean);
    void getlistPendingStepListonError(String errorCode, String message);
}
