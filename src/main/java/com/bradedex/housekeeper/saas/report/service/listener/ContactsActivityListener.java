/*
 * Delivers a RegisterDepartmentBean user-list result, or the failed request's error code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.bean.RegisterDepartmentBean;

public interface ContactsActivityListener {
    void getUserListDataonNext(RegisterDepartmentBean data);

    void getUserListDataonError(String code, String msg);
}
