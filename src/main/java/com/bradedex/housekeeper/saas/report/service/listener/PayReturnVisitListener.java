/*
 * Implemented by the caller of PayReturnVisitActivityImpl, which forwards the PayReturnBean list,
 * its errors and sign-data errors here.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;

public interface PayReturnVisitListener {
    void getWaitListonNext(PayReturnBean payReturnBean);

    void getWaitListonError(String code, String msg);

    void getAppTaskSignDataonError(String code, String msg);
}
