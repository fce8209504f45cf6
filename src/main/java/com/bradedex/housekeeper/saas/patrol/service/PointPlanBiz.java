/*
 * Declares getTaskInfo and isStart, which both take request parameters as a map and answer
 * asynchronously, the first via OnRequestListener and the second via PointPlanListener.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.PointPlanListener;

import java.util.Map;

public interface PointPlanBiz {

    void getTaskInfo(Map<String, String> params, OnRequestListener resultCallback);

    void isStart(Map<String, String> params, PointPlanListener resultCallback);
}
