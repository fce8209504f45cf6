/*
 * Handles sign-in and single-image uploads through SignInBiz. Each request first shows a loading
 * state, and nothing is sent if no view is attached. The biz reports back through this presenter's
 * listener methods, which hide the loading state and then forward the result to the view.
 */
package com.bradedex.housekeeper.pzxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.params.SignInDataBean;
import com.bradedex.housekeeper.pzxj.iview.SignInView;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.SignInBiz;
import com.bradedex.housekeeper.pzxj.service.impl.SignInBizImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignInPresenter extends BasePresenter<SignInView> implements OnRequestListener<Object>,
        OnFileRequestListener<UploadImgEntity>{

    private SignInBiz requestBiz;
    public SignInPresenter(Context context) {
        this.requestBiz = new SignInBizImpl(context);
    }

    //解析请求参数
    private RequestBody parseRequestBody(File file){
        // Wraps the whole file as a body typed multipart/form-data.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    public void signIn(SignInDataBean signInDataBean) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.signIn(signInDataBean, this);
        }
    }

    public void uploadImg(File file){
        if (mView != null) {
            mView.showLoading();
            RequestBody requestBody = parseRequestBody(file);
            // The image is sent as a single "file" form part; the result arrives in
            // onUploadSuccess or onError.
            MultipartBody.Part body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file",file.getName(),requestBody)
                    .build().part(0);
            requestBiz.uploadImg(body,this);
        }
    }

    @Override
    public void onUploadSuccess(UploadImgEntity uploadImgEntity) {
        if (mView != null){
            mView.hideLoading();
            mView.uploadSuccess(uploadImgEntity);
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (mView != null){
            mView.hideLoading();
            mView.getSuccess();
        }
    }

    @Override
    public void onError(String errorMsg, String code) {
        if (mView != null){
            mView.hideLoading();
            mView.onError(errorMsg,code);
        }
    }
}
