/*
 * Declares the commissioner's project requests: the open list, the finished list and closing a
 * discussion. Each takes request bodies keyed by field name and answers through the listener
 * passed in instead of returning a value.
 */
package com.bradedex.housekeeper.development.service;

import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: 主任项目拓展(主任项目相关业务)
 */

public interface CommissionerProjectBiz {
	void selectProjectByPar(Map<String, RequestBody> params, OnProjectParListener listener);

	void projectSelectFinish(Map<String, RequestBody> params, OnProjectParFinishListener listener);

	void finishDiscuss(Map<String, RequestBody> params, OnRequestListener listener);
}
