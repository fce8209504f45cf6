/*
 * Callbacks for a content-data request, delivering either an error code and message or a
 * RegisterDepartmentBean; unlike most views here it does not extend BaseView.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.bean.RegisterDepartmentBean;

public interface RegisterDepartmentActivityView {
    void getCJContentDataOnError(String code, String message);

    void getCJContentDataonNext(RegisterDepartmentBean registerProjectBean);
}
