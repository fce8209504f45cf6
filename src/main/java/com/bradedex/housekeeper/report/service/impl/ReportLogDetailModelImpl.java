/*
 * Model for the report log detail screen. It only keeps the Context it is given and sends no
 * requests.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportLogDetailsContract;

public class ReportLogDetailModelImpl implements ReportLogDetailsContract.Model{
    private Context context;

    public ReportLogDetailModelImpl(Context context) {
        this.context = context;
    }
}
