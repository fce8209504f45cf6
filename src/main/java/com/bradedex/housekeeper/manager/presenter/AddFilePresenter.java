/*
 * Uploads one file through AddFileModel and reports the PhotoBean result or the error message to
 * the attached view. The request is sent even when no view is attached. mView is checked only when
 * the reply arrives, and a reply with no view is dropped.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.AddFileConstract;
import com.bradedex.housekeeper.manager.model.AddFileModel;

public class AddFilePresenter extends BasePresenter<AddFileConstract.View> implements AddFileConstract.Presenter {
    private AddFileModel model;

    public AddFilePresenter(Context context) {
        model = new AddFileModel(context);
    }

    @Override
    public void uploadFile(String file) {
        model.uploadFile(file, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean photoBean) {
                if (null != mView) {
                    mView.uploadFileNext(photoBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.uploadFileError(msg);
                }
            }

            // Nothing happens here, because no loading state is shown for the upload.
            @Override
            public void onFinish() {

            }
        });
    }
}
