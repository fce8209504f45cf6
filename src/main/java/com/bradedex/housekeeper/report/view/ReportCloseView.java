/*
 * What the close-report screen shows for ReportClosePersenter: the loading state and the end of the upload.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportCloseView extends BaseView {
    void upDataSuc();
}
