/*
 * Fetches a paged list of owners through OwnerListModel and passes the outcome to the attached
 * view. The form data goes to the model unchanged. The callback sends a page result to
 * getOwnerListNext or a message to getOwnerListError, and onFinish does nothing.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.OwnerListConstract;
import com.bradedex.housekeeper.manager.model.OwnerListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class OwnerListPresenter extends BasePresenter<OwnerListConstract.View> implements OwnerListConstract.Presenter {

    /**
     * Built once in the constructor and reused for every request this presenter makes.
     */
    private OwnerListModel model;

    public OwnerListPresenter(Context context) {
        model = new OwnerListModel(context);
    }

    @Override
    public void getOwnerList(Map<String, RequestBody> formData) {

        model.getOwnerList(formData, new BaseModelCallBack<HttpResultPageBean<OwnerBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<OwnerBean> data) {
                // A reply that arrives while no view is attached is dropped, both here and in
                // onFailure.
                if (mView != null) {
                    mView.getOwnerListNext(data);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.getOwnerListError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
