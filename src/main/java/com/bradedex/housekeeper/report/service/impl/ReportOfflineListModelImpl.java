/*
 * Model for the offline report list. It stores the given Context and makes no network calls.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportOfflineListContract;

public class ReportOfflineListModelImpl implements ReportOfflineListContract.Model {
    private Context context;

    public ReportOfflineListModelImpl(Context context) {
        this.context = context;
    }
}
