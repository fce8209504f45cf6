/*
 * Only builds a ReportLogDetailModelImpl from the given context and keeps it in a field; it
 * defines no requests or callbacks of its own.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportLogDetailsContract;
import com.bradedex.housekeeper.report.service.impl.ReportLogDetailModelImpl;

/**
 * Presenter
 */

public class ReportLogDetailPersenter extends BasePresenter<ReportLogDetailsContract.DataView> implements ReportLogDetailsContract.Presenter{


    ReportLogDetailModelImpl reportLogDetailModel;

    public ReportLogDetailPersenter(Context context) {

        reportLogDetailModel =new ReportLogDetailModelImpl(context);
    }

}
