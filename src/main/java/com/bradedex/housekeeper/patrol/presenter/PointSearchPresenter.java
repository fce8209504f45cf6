/*
 * Presenter that runs a point search through PointSearchModel, using a parameter map from the
 * caller. It delivers the resulting PointBean list, or the failure message, to the view. Both
 * callbacks check mView first, so replies after the view detaches are dropped, and onFinish does
 * nothing.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.constract.PointSearchContract;
import com.bradedex.housekeeper.patrol.model.PointSearchModel;

import java.util.List;
import java.util.Map;

public class PointSearchPresenter extends BasePresenter<PointSearchContract.View> implements PointSearchContract.Presenter {

    private PointSearchModel model;

    public PointSearchPresenter(Context context) {
        model = new PointSearchModel(context);
    }

    @Override
    public void searchPointList(Map<String, String> params) {
        // The map goes to the model unchanged, so the search criteria are whatever keys the caller
        // put in it.
        model.searchPointList(params, new BaseModelCallBack<List<PointBean>>() {
            @Override
            public void onSuccess(List<PointBean> tagsBeans) {
                if (null != mView) {
                    mView.searchPointListSuccess(tagsBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.searchPointListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
