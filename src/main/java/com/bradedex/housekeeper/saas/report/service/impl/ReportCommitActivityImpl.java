/*
 * Implements ReportCommitActivityBiz by keeping the supplied Context; it defines no request
 * methods and makes no network calls.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.service.ReportCommitActivityBiz;

public class ReportCommitActivityImpl implements ReportCommitActivityBiz {
    private Context context;

    public ReportCommitActivityImpl(Context context) {
        this.context = context;
    }

}
