/*
 * The delay screens' views for ReportDelayPersenter: upLoadView for asking a delay, getDataView for
 * the delay list.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportDelayView {

    interface upLoadView extends BaseView {
        void onUpDataSuc();
    }

    interface getDataView extends BaseView {
        void onDataView();
    }
}
