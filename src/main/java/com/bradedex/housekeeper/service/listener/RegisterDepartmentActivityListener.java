package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.RegisterDepartmentBean;

/**
 * Callbacks for a RegisterDepartmentBean result or its error; note the capital "On" in these
 * method names.
 */
public interface RegisterDepartmentActivityListener {

    void getCJContentDataOnNext(RegisterDepartmentBean registerDepartmentBean);

    void getCJContentDataOnError(String code, String msg);

}
