/*
 * Requests of the meter-reading (three tables: water, power, gas) tasks: a device's daily patrol
 * summary and tasks, a task's meters, and the readings that complete it.
 */
package com.bradedex.housekeeper.saas.equipment.service;

import com.bradedex.housekeeper.saas.equipment.http.listener.CompleteTaskOnRequestListener;
import com.bradedex.housekeeper.saas.equipment.http.listener.GetParameterOnRequestListener;
import com.bradedex.housekeeper.saas.equipment.http.listener.OnRequestListener;

import java.util.Map;

public interface ThreeTableListBiz {
    void readWatch(Map<String, String> map, OnRequestListener listener);

    void getParameter(Map<String, String> param, GetParameterOnRequestListener listener);

    void uploadData(Map<String, String> param, CompleteTaskOnRequestListener listener);
}
