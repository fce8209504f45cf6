/*
 * What the paid-service screen shows for ReportPaidPersenter: the loading state and the end of the upload.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportPaidView extends BaseView {
    void upDataSuc();
}
