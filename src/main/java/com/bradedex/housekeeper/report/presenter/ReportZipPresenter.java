/*
 * A presenter bound to the zip contract's view; it keeps no state and ignores the context it
 * receives.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportZipContract;

public class ReportZipPresenter extends BasePresenter<ReportZipContract.DataView> implements ReportZipContract.Persenter {
    public ReportZipPresenter(Context context) {
    }
}
