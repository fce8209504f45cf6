/*
 * Drives the add and update requests for a face record and reports the results to the attached
 * view. Both methods do nothing unless mView is set when they are called. Otherwise they show a
 * loading indicator and call AddFaceModel. On either outcome they deliver the result to the view
 * before hiding the indicator.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.AddFaceBean;
import com.bradedex.housekeeper.manager.constract.AddFaceConstract;
import com.bradedex.housekeeper.manager.model.AddFaceModel;

import java.util.Map;

public class AddFacePresenter extends BasePresenter<AddFaceConstract.View> implements AddFaceConstract.Presenter {
    private AddFaceModel model;

    public AddFacePresenter(Context context) {
        // The model is created here with the given Context and is used for every request.
        model = new AddFaceModel(context);
    }

    public void add(Map<String, String> map) {
        if (null != mView) {
            mView.showLoading();
            model.add(map, new BaseModelCallBack<AddFaceBean>() {
                @Override
                public void onSuccess(AddFaceBean addFaceBean) {
                    if (null == mView) return;
                    mView.onAddSuccess(addFaceBean);
                    mView.hideLoading();
                }

                @Override
                public void onFailure(String msg) {
                    if (null == mView) return;
                    mView.onAddError(msg);
                    mView.hideLoading();
                }

                @Override
                public void onFinish() {
                    // This also hides the indicator, so a model that calls onFinish after success
                    // or failure hides it twice.
                    if (null == mView) return;
                    mView.hideLoading();
                }
            });
        }
    }

    public void update(Map<String, String> map) {
        if (null != mView) {
            mView.showLoading();
            model.update(map, new BaseModelCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean not) {
                    if (null == mView) return;
                    mView.onUpdateSuccess();
                    mView.hideLoading();
                }

                @Override
                public void onFailure(String msg) {
                    // Update failures are reported through onAddError, the same view method that
                    // add uses.
                    if (null == mView) return;
                    mView.onAddError(msg);
                    mView.hideLoading();
                }

                @Override
                public void onFinish() {
                    if (null == mView) return;
                    mView.hideLoading();
                }
            });
        }
    }
}
