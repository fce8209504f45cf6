/*
 * Callbacks FileUploadingActivityImpl uses to report an upload: success with the uploaded bean and
 * a status string, a server message to display, or a request-failure message.
 */
package com.bradedex.housekeeper.ui.activity.decoration.service;

import com.bradedex.housekeeper.bean.DecorationLineBean;

public interface FileUploadingActivityListener {

    void getUpFileOnSuccess(DecorationLineBean selfCheckingBean,String error);

    void getUpFileShowToast(String errmsg);

    void getUpFileShowOnFailure(String message);
}
