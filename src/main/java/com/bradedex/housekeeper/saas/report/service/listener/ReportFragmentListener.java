/*
 * Callback pair for a file upload: a failure message, or success with no data.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface ReportFragmentListener {
    public void getFileUponFailure(String mes);

    public void getUpFileonSuccess();
}
