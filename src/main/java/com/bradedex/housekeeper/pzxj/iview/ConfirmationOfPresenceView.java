/*
 * Callbacks a presence-confirmation screen receives: a loading signal, errors as code plus
 * message, an uploaded image result, the outcome of starting monitoring, and a file result.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;

public interface ConfirmationOfPresenceView extends BaseView {
    @Override
    void showLoading();

    void onError(String errCode,String errorMsg);

    void getSuccess(UploadImgEntity object);

    /**
     * 开启监控
     */
    void initMonitoringSuccess();

    /**
     * 开启监控失败
     */
    void initMonitoringFailed(String err);

    void getFileSuccess(Object object);
}
