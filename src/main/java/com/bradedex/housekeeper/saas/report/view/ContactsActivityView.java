/*
 * Receives the user list as a RegisterDepartmentBean on success, or an error code and message on
 * failure.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.bean.RegisterDepartmentBean;

public interface ContactsActivityView {
    void getUserListDataOnNext(RegisterDepartmentBean baseEntry);
    void getUserListDataOnError(String code, String message);
}
