/*
 * Callback of the meter task's parameter fetch (the meters to read with their last readings).
 */
package com.bradedex.housekeeper.saas.equipment.http.listener;

import com.bradedex.housekeeper.saas.equipment.bean.ParameterBean;

public interface GetParameterOnRequestListener {
    void onGetParameterSuccess(ParameterBean data);

    void onError(String errorCode, String message);
}
