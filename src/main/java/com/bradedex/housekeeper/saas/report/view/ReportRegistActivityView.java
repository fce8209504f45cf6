/*
 * Extends BaseView with an upload result string and a callback for showing a message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportRegistActivityView extends BaseView {
    void upLoadDataResult(String result);

    void showMessage(String message);
}
