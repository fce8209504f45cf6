/*
 * Callback pair reporting whether the app handle data request succeeded, or failed with a message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface WorkFragmentListener {

    public void getappHandleDataSuccess();

    public void getappHandleDataFailure(String msg);
}
