package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.WorkActivitysBean;

/**
 * Results of WorkBenchFragmentImpl's three requests; each success callback is given only non-null
 * values.
 */
public interface WorkBenchFragmentListener {

    void getMapPointNext(OpenIdBean openIdBean);

    void getMapPointError(String code, String msg);

    /**
     * Gets a non-null Boolean from the report authorization request.
     */
    void getReportAuthNext(Boolean flag);

    void getReportAuthError(String code, String msg);

    void getActivityListNext(HttpResultPageBean<WorkActivitysBean> activitysBeanHttpResultPageBean);

    /**
     * Gets only a message, because WorkBenchFragmentImpl drops the error code for this request.
     */
    void getActivityListError(String msg);


}
