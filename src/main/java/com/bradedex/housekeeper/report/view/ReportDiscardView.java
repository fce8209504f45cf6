/*
 * What the discard screen shows for ReportDiscardPresenter: the loading state and a discard that went through.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportDiscardView extends BaseView {
    void onReportDiscardSuccess();
}
