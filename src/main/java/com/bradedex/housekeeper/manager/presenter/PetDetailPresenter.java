/*
 * Drives a pet detail form through PetDetailModel with three requests: loading the pet type
 * choices, uploading a photo from a file path, and submitting the form fields. Each request
 * reports to its own success and error method on the view, and only while mView is set. Nothing
 * here links the photo upload to the submit, so the caller decides what goes into the form data.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PetTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.PetDetailConstract;
import com.bradedex.housekeeper.manager.model.PetDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PetDetailPresenter extends BasePresenter<PetDetailConstract.View> implements PetDetailConstract.Presenter {

    private PetDetailModel model;

    public PetDetailPresenter(Context context) {
        model = new PetDetailModel(context);
    }

    @Override
    public void submit(Map<String, RequestBody> formData) {
        // The response body is typed Object and ignored. Success only means the model reported
        // success, so submitNext carries no data.
        model.submit(formData, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(mView!=null){
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String message) {
                if(mView!=null){
                    mView.submitError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitPhoto(String path) {
        // The path is handed to the model as is, and the model decides how the file is read and
        // sent.
        model.submitPhoto(path, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean photoBean) {
                if(mView!=null){
                    mView.submitPhotoNext(photoBean);
                }
            }

            @Override
            public void onFailure(String message) {
                if(mView!=null){
                    mView.submitPhotoError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getType() {

        // Takes no parameters, and the list of types is passed whole to getTypelNext even when it
        // is empty.
        model.getType(new BaseModelCallBack<List<PetTypeBean>>() {
            @Override
            public void onSuccess(List<PetTypeBean> petTypeBeans) {
                if(mView!=null){
                    mView.getTypelNext(petTypeBeans);
                }
            }

            @Override
            public void onFailure(String message) {
                if(mView!=null){
                    mView.getTypeError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
