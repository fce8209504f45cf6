/*
 * Declares timeData, a parameter-map request whose result is delivered to an OnRequestListener
 * callback.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;

import java.util.Map;

public interface PatrolStatCaleBiz {

    void timeData(Map<String, String> params, OnRequestListener taskDetailTimeListener);
}
