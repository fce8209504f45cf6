/*
 * Contract for adding a new patrol point, with the outcome reported through an IAddPointListener
 * callback.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.IAddPointListener;

import java.util.Map;

public interface AddPatrolBiz {
    void addPoint(Map<String, String> params,IAddPointListener resultCallBack);
}
