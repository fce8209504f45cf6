/*
 * Declares getIfSignOut, which sends the given parameters and reports the result to an
 * OnRequestListener.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;

import java.util.Map;

public interface PatrolBeganBiz {
    void getIfSignOut(Map<String, String> params,OnRequestListener mPatrolBeganIf);
}
