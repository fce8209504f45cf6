/*
 * Callbacks for a RegisterDepartmentBean result or its error code and message; the lowercase "on"
 * in the names differs from RegisterDepartmentActivityListener.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.RegisterDepartmentBean;

public interface DepartmentSelectActivityListener {

    void getCJContentDataonNext(RegisterDepartmentBean registerDepartmentBean);

    void getCJContentDataonError(String code, String msg);

}
