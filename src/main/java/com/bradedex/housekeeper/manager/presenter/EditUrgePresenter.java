/*
 * Runs the urge editing screen. Its three requests (submit the form parts, upload a Base64 photo,
 * load the list of urge types) each go to EditUrgeModel, and an anonymous BaseModelCallBack sends
 * the outcome to the paired success or error method on EditUrgeConstract.View. The model, created
 * from the constructor's Context, is the only state, so the requests do not depend on each other
 * and can be made in any order. Every callback checks mView first, so results that arrive while no
 * view is held are dropped.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.constract.EditUrgeConstract;
import com.bradedex.housekeeper.manager.model.EditUrgeModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditUrgePresenter extends BasePresenter<EditUrgeConstract.View> implements EditUrgeConstract.Presenter {

    /**
     * The one model instance, shared by submit, submitPhoto and getUrgeTypeList.
     */
    private EditUrgeModel model;

    public EditUrgePresenter(Context context) {
        this.model = new EditUrgeModel(context);
    }

    @Override
    public void submit(Map<String,RequestBody> map) {
        // Whatever object the model returns on success is thrown away; the view only gets
        // submitNext. onFinish is empty, so the view must clear any loading indicator itself.
        model.submit(map, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.submitError(errorMessage);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void submitPhoto(String base64) {
        // The PhotoBean from a successful upload goes to submitPhotoNext unchanged.
        model.submitPhoto(base64, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean result) {
                if (mView != null) {
                    mView.submitPhotoNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.submitPhotoError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUrgeTypeList() {
        // Needs no parameters. The list of urge types is passed on as received, even when it is
        // empty.
        model.getUrgeTypeList(new BaseModelCallBack<List<UrgeActionBean>>() {
            @Override
            public void onSuccess(List<UrgeActionBean> result) {
                if (mView != null) {
                    mView.getUrgeTypeListNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.getUrgeTypeListError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
