/*
 * Declares the principal's project requests. Each takes request bodies keyed by field name and
 * reports through the listener passed in, since every method returns void.
 */
package com.bradedex.housekeeper.development.service;

import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectExpandListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectProjectStateByIdListener;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: (负责人项目拓展)
 */

public interface PrincipalProjectBiz {
	void selectProjectByPar(Map<String, RequestBody> params, OnProjectParListener listener);
	void projectSelectFinish(Map<String, RequestBody> params, OnProjectParFinishListener listener);
	/**
	 * Results go to an OnSelectExpandListener. The two list queries above reuse the project list
	 * listener types shared with the other project interfaces.
	 */
	void selectExpand(Map<String, RequestBody> params, OnSelectExpandListener listener);
	/**
	 *   通过项目流程id查询对应阶段
	 * @param params
	 * @param listener
	 */
	void selectProjectStateById(Map<String, RequestBody> params, OnSelectProjectStateByIdListener listener);
	/**
	 * The only call here that reports through the generic OnRequestListener instead of a dedicated
	 * listener type.
	 */
	void updateState(Map<String, RequestBody> params, OnRequestListener listener);
}
