/*
 * Callbacks for a registration data request, delivering either an error code and message or a
 * TestInfo result.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.TestInfo;

public interface RegisterActivityView extends BaseView {
    void getRegisterDataonError(String code ,String message);
    void getRegisterDataonNext(TestInfo testInfo);
}
