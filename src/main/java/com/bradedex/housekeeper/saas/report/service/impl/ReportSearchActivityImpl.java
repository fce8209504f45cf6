/*
 * Implements ReportSearchActivityBiz with a constructor only; no fields are kept and no requests
 * are made.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.service.ReportSearchActivityBiz;

public class ReportSearchActivityImpl implements ReportSearchActivityBiz {
    public ReportSearchActivityImpl(Context context) {
    }
}
