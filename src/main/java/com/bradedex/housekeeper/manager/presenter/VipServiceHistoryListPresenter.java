/*
 * Loads a page of past VIP service records. getHistoryList sends the request parts through
 * VipServiceHistoryListModel and delivers to the view either the paged result, an
 * HttpResultPageBean of VipServiceBean, or the failure message. The model is made once from the
 * Context, and each callback does nothing when no view is attached.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.constract.VipServiceHistoryListConstract;
import com.bradedex.housekeeper.manager.model.VipServiceHistoryListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class VipServiceHistoryListPresenter extends BasePresenter<VipServiceHistoryListConstract.View> implements VipServiceHistoryListConstract.Presenter {
    private VipServiceHistoryListModel model;

    public VipServiceHistoryListPresenter(Context context) {
        model = new VipServiceHistoryListModel(context);
    }

    @Override
    public void getHistoryList(Map<String, RequestBody> params) {
        // The page wrapper is passed through unchanged; unpacking it is left to the view.
        model.getHistoryList(params, new BaseModelCallBack<HttpResultPageBean<VipServiceBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<VipServiceBean> bean) {
                if (mView != null) {
                    mView.getHistoryListNext(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getHistoryListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
