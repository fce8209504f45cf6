/*
 * Upload outcome: success returns the SelfCheckingBean with its capture path, while failures and
 * toast messages arrive as plain text.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.db.SelfCheckingBean;

public interface FileUploadingActivityListener {
    void getUpFileOnSuccess(SelfCheckingBean selfCheckingBean, String capturePath);

    void getUpFileShowOnFailure(String msg);
    void getUpFileShowToast(String msg);
}
