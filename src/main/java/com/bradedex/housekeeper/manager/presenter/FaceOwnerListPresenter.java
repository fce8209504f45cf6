/*
 * Fetches one page of owners for the face owner list through FaceOwnerListModel. The caller's
 * multipart map goes to the model unchanged, and the callback sends either the paged result or the
 * error message to FaceOwnerListConstract.View. The model is the only state. Each callback checks
 * mView, so a result is dropped when no view is held at that moment.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.FaceOwnerListConstract;
import com.bradedex.housekeeper.manager.model.FaceOwnerListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class FaceOwnerListPresenter extends BasePresenter<FaceOwnerListConstract.View> implements FaceOwnerListConstract.Presenter {

    /**
     * FaceOwnerListModel built once from the constructor's Context.
     */
    private FaceOwnerListModel model;

    public FaceOwnerListPresenter(Context context) {
        this.model = new FaceOwnerListModel(context);
    }

    @Override
    public void getOwnerList(Map<String,RequestBody> map) {
        // Paging and filter keys are taken from the caller's map as is; the presenter adds no
        // defaults.
        model.getOwnerList(map, new BaseModelCallBack<HttpResultPageBean<OwnerBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<OwnerBean> result) {
                if (mView != null) {
                    mView.getOwnerListNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.getOwnerListError(errorMessage);
                }
            }

            // The empty onFinish leaves any loading or refresh state to the view's own Next and
            // Error methods.
            @Override
            public void onFinish() {

            }
        });
    }
}
