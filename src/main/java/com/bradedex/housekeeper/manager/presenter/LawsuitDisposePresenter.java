/*
 * Drives the lawsuit handling screen. It loads the handling details from a multipart map and asks
 * for the push step by id, and both requests go through LawsuitDisposeModel. Each callback returns
 * early when getView() is null; otherwise it sends the result or the error message to the paired
 * LawsuitDisposeContract.View method. The model is the only shared state, and the two requests do
 * not depend on each other in code.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.constract.LawsuitDisposeContract;
import com.bradedex.housekeeper.manager.model.LawsuitDisposeModel;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitDisposePresenter extends BasePresenter<LawsuitDisposeContract.View> implements LawsuitDisposeContract.Presenter {

    /**
     * Final model instance created from the constructor's Context; the field name is kept as
     * written.
     */
    private final LawsuitDisposeModel detailModel;

    public LawsuitDisposePresenter(Context context) {
        detailModel = new LawsuitDisposeModel(context);
    }

    @Override
    public void getLawsuitDisposeDetail(Map<String, RequestBody> map) {
        // The LawsuitDisposeBean goes to onLawsuitDisposeDetail unchanged. Errors arrive only as
        // message strings.
        detailModel.getLawsuitDisposeDetail(map, new BaseModelCallBack<LawsuitDisposeBean>() {
            @Override
            public void onSuccess(LawsuitDisposeBean result) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDisposeDetail(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDisposeDetailError(errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLawsuitDisposePush(String id) {
        // Only the id is sent. The LawsuitSubmitBean that comes back goes to onLawsuitDisposePush
        // without being checked.
        detailModel.getLawsuitDisposePush(id, new BaseModelCallBack<LawsuitSubmitBean>() {
            @Override
            public void onSuccess(LawsuitSubmitBean result) {
                // With no view attached, the push outcome is dropped, and the view gets no later
                // notice of it.
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDisposePush(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().onLawsuitDisposePushError(errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
