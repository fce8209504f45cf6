/*
 * File upload result: success with no payload, or failure carrying a message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface FinishFragmentListener {
    void getFileUponSuccess();

    void getFileUponFailure(String msg);
}
