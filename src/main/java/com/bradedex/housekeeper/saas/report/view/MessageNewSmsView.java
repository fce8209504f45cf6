/*
 * Callbacks for a MessageNewSmsBean result, a completion signal, and an error code with its
 * message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;

public interface MessageNewSmsView {
    void onSuccess(MessageNewSmsBean baseEntry);

    void onCompleted();

    void onError(String code, String message);
}
