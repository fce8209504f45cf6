/*
 * Declares a generic data request answered via OnRequestListener and a point-list request answered
 * via the nested IAddPointListener.OnGetPoinListListener callback.
 */
package com.bradedex.housekeeper.saas.patrol.service;

import com.bradedex.housekeeper.saas.patrol.listener.IAddPointListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;

import java.util.Map;

public interface RequestBiz {
    void requestForData(Map<String, String> params, OnRequestListener listener);
    void getPointList(Map<String, String> params, IAddPointListener.OnGetPoinListListener listener);
}
