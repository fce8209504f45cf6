/*
 * Extends BaseView with upload callbacks: a toast message, a success carrying the SelfCheckingBean
 * and a type string, and a failure message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.db.SelfCheckingBean;

public interface FileUploadingActivityView extends BaseView {
    void getUpFileShowToast(String message);

    void getUpFileOnSuccess(SelfCheckingBean bean, String type);

    void getUpFileShowOnFailure(String message);

}
