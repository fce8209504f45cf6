/*
 * Signals success of getappHandleData with no payload, or passes a message to show.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface DelayFragmentListener {
    void getappHandleDataonSuccess();
    void showToast(String msg);
}
