/*
 * Sends car edits and car photos through EditCarModel and reports each outcome to the attached
 * view. Both requests go out immediately, and their replies are forwarded only if mView is set
 * when they arrive. A photo upload gives the view a PhotoBean, while a submit reports only success
 * or the error message.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.EditCarConstract;
import com.bradedex.housekeeper.manager.model.EditCarModel;

import java.util.Map;

import okhttp3.RequestBody;

public class EditCarPresenter extends BasePresenter<EditCarConstract.View> implements EditCarConstract.Presenter {
    private EditCarModel model;

    public EditCarPresenter(Context context) {
        model = new EditCarModel(context);
    }

    @Override
    public void submit(Map<String, RequestBody> map) {
        model.submit(map, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The submit reply object is discarded, since submitNext takes no arguments.
                if (null != mView) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.submitError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitPhoto(String file) {
        model.submitPhoto(file, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean photoBean) {
                // The PhotoBean is passed on exactly as it was received from the model.
                if (null != mView) {
                    mView.submitPhotoNext(photoBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.submitPhotoError(msg);
                }

            }

            // Left empty because neither request shows a loading state.
            @Override
            public void onFinish() {

            }
        });
    }
}
