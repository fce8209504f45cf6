/*
 * Fetches a page of lawsuit tasks and forwards it to the view. getLawsuitList hands the multipart
 * params to the model, and the model's callback later routes either the page result to
 * onLawsuitList or the error text to onLawsuitListError.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskBean;
import com.bradedex.housekeeper.manager.constract.LawsuitListContract;
import com.bradedex.housekeeper.manager.model.LawsuitListTaskModel;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitListTaskPresenter extends BasePresenter<LawsuitListContract.View> implements LawsuitListContract.Presenter {
    private final LawsuitListTaskModel detailModel;

    public LawsuitListTaskPresenter(Context context) {
        detailModel = new LawsuitListTaskModel(context);
    }

    @Override
    public void getLawsuitList(Map<String, RequestBody> params) {
        // The params map is passed through unchanged, so any paging or filter fields must already
        // be set by the caller.
        detailModel.getLawsuitList(params, new BaseModelCallBack<HttpResultPageBean<LawsuitTaskBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<LawsuitTaskBean> data) {
                // Drops the result when there is no view at the moment the callback runs, instead
                // of failing with a NullPointerException.
                if (getView() == null) return;
                getView().onLawsuitList(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().onLawsuitListError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
