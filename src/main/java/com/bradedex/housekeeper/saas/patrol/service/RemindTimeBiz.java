/*
 * Declares getRemindTime, a parameter-map request answered through an OnRequestListener instead of
 * a return value.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;

import java.util.Map;

public interface RemindTimeBiz {
    void getRemindTime(Map<String, String> params,OnRequestListener listener);
}
