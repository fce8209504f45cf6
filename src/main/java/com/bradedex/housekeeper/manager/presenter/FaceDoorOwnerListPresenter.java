/*
 * Fetches one page of owners for the face-access owner list through OwnerListModel. getOwnerList
 * passes the view's multipart map as is and sends the paged result or the error message back to
 * FaceDoorOwnerListConstract.View. The model is the presenter's only state, and each callback
 * checks mView so that nothing is delivered when no view is held.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.FaceDoorOwnerListConstract;
import com.bradedex.housekeeper.manager.model.OwnerListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class FaceDoorOwnerListPresenter extends BasePresenter<FaceDoorOwnerListConstract.View> implements FaceDoorOwnerListConstract.Presenter {

    /**
     * Shared OwnerListModel, created in the constructor from the given Context.
     */
    private OwnerListModel model;

    public FaceDoorOwnerListPresenter(Context context) {
        this.model = new OwnerListModel(context);
    }

    @Override
    public void getOwnerList(Map<String,RequestBody> map) {
        // Page number and filters come entirely from the caller's map. The presenter adds nothing,
        // and each call is one independent request.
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

            // Nothing is done on finish, so the view has to stop any refresh or load-more state in
            // its own Next and Error handlers.
            @Override
            public void onFinish() {

            }
        });
    }
}
