/*
 * Declares the two requests a done-manoeuvre model offers: loading a task list and loading pending
 * steps. Both report through one ManoeuvreListListener.
 */
package com.bradedex.housekeeper.manoeuvre.service;

import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.service.listener.ManoeuvreListListener;

public interface ManoeuvreDoneBiz {
    void getDoneList(HttpTaskBean httpTaskBean, ManoeuvreListListener manoeuvreListener);
     void getlistPendingStep(ListPendingStepBean httpTaskBean, ManoeuvreListListener manoeuvreListener);
}
