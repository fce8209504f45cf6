/*
 * Callbacks for a project-list request and a set-often-project request, each reporting either an
 * error code and message or its result; this interface does not extend BaseView.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.bean.RegisterProjectBean;

import java.util.ArrayList;

public interface RegisterFirmActivityView {
    void getXMListonError(String code, String message);
    void getXMListonNext(RegisterProjectBean registerProjectBean);
    void setOftenProjectError(String code, String message);
    void setOftenProjectNext(ArrayList arrayList);
}
