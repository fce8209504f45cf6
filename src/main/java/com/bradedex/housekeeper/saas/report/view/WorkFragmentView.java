/*
 * Extends BaseView with a no-data success and a failure message for the handle request.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface WorkFragmentView extends BaseView {
    void getappHandleDataSuccess();

    void getappHandleDataFailure(String message);
}
