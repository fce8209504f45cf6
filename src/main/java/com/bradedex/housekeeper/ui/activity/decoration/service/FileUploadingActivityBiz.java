/*
 * Single-operation contract for sending one upload request and reporting the outcome to a
 * FileUploadingActivityListener; FileUploadingActivityImpl implements it.
 */
package com.bradedex.housekeeper.ui.activity.decoration.service;

import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.lidroid.xutils.http.RequestParams;

public interface FileUploadingActivityBiz {
    void getUpFile(RequestParams params, DecorationLineBean selfCheckingBean, FileUploadingActivityListener homePageListener);
}
