/*
 * Extends BaseView with a no-data success callback and a toast-message callback for the handle
 * request.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface DelayFragmentView extends BaseView {
    void getAppHandleDataOnSuccess();

    void getAppHandleShowToast(String message);
}
