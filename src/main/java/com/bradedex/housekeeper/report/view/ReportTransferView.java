/*
 * What the transfer screen shows for ReportTransferPersenter: the loading state and the end of the upload.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportTransferView extends BaseView {
    void upDataSuc();
}
