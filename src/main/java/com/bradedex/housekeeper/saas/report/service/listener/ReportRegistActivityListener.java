/*
 * Callbacks that pass a message to show and an upload result string.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface ReportRegistActivityListener {
    public void showMessage(String message);
    public void upLoadDataResult(String result);
}
