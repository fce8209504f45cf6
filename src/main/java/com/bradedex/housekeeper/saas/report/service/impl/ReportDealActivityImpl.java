/*
 * Implements ReportDealActivityBiz, storing the supplied Context in a field; no requests or
 * callbacks are defined here.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.service.ReportDealActivityBiz;

public class ReportDealActivityImpl implements ReportDealActivityBiz {

    private Context context;
    public ReportDealActivityImpl(Context context) {
        this.context = context;
    }
}
