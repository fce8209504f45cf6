/*
 * Contract for a file upload that takes xUtils RequestParams together with a SelfCheckingBean and
 * reports its outcome to a FileUploadingActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.db.SelfCheckingBean;
import com.bradedex.housekeeper.saas.report.service.listener.FileUploadingActivityListener;
import com.lidroid.xutils.http.RequestParams;

public interface FileUploadingActivityBiz {
    void  getUpFile(RequestParams params, SelfCheckingBean selfCheckingBean, FileUploadingActivityListener listener);
}
