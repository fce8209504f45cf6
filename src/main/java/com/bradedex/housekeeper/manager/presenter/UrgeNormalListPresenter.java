/*
 * Loads a list of UrgeNormalBean entries through UrgeNormalListModel and forwards it to the view.
 * The list is neither paged nor checked here. A null or empty list goes to getUrgeNormalListNext
 * like any other, and only a model failure reaches getUrgeNormalListError.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.UrgeNormalBean;
import com.bradedex.housekeeper.manager.constract.UrgeNormalListConstract;
import com.bradedex.housekeeper.manager.model.UrgeNormalListModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNormalListPresenter extends BasePresenter<UrgeNormalListConstract.View> implements UrgeNormalListConstract.Presenter {

    private UrgeNormalListModel model;

    public UrgeNormalListPresenter(Context context) {
        model = new UrgeNormalListModel(context);
    }

    @Override
    public void getUrgeNormalList(Map<String, RequestBody> map) {

        // The map of request parts reaches the model unchanged; this presenter adds no parameters
        // of its own.
        model.getUrgeNormalList(map, new BaseModelCallBack<List<UrgeNormalBean>>() {
            @Override
            public void onSuccess(List<UrgeNormalBean> data) {
                if (mView != null) {

                    mView.getUrgeNormalListNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getUrgeNormalListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
