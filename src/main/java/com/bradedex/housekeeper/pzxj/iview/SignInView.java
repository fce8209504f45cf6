/*
 * Callbacks for sign-in: loading, errors as code and message, a bare success signal and an image
 * upload result.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;

public interface SignInView extends BaseView {
    @Override
    void showLoading();

    void onError(String errCode,String errorMsg);

    void getSuccess();

    void uploadSuccess(UploadImgEntity entity);
}
