/*
 * Declares the patrol-point management calls: fetching the point list, fetching timed-out tasks
 * and deleting a point. Each call takes its request parameters as a string map and replies through
 * its own listener type instead of returning a value.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.OnDeletePointListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnTimeOutTaskListener;

import java.util.Map;

public interface PatrolManageBiz {

    void getPointList(Map<String, String> params, OnRequestListener pointListCallback);

    void getTimeOutTask(Map<String, String> params, OnTimeOutTaskListener resultCallBack);

    void delPoint(Map<String, String> params, OnDeletePointListener resultCallback);
}
