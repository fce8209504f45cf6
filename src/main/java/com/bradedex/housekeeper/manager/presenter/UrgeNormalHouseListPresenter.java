/*
 * Fetches a paged list of UrgeNormalDetailListBean records through UrgeNormalHouseListModel and
 * hands the result to the view. Unlike UrgeNewListPresenter, it does no empty-list check. Any
 * successful page, even one with no items, goes to getUrgeNormalHouseListNext, so the view must
 * handle an empty page itself.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;
import com.bradedex.housekeeper.manager.constract.UrgeNormalHouseListConstract;
import com.bradedex.housekeeper.manager.model.UrgeNormalHouseListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNormalHouseListPresenter extends BasePresenter<UrgeNormalHouseListConstract.View> implements UrgeNormalHouseListConstract.Presenter {

    /**
     * Built once from the constructor's Context; every request goes through this instance.
     */
    private UrgeNormalHouseListModel model;

    public UrgeNormalHouseListPresenter(Context context) {
        model = new UrgeNormalHouseListModel(context);
    }

    @Override
    public void getUrgeNormalHouseList(Map<String, RequestBody> map) {
        model.getUrgeNormalHouseList(map, new BaseModelCallBack<HttpResultPageBean<UrgeNormalDetailListBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<UrgeNormalDetailListBean> data) {
                // Skipped when mView is null, so a reply that arrives with no view is dropped
                // silently.
                if (mView != null) {
                    mView.getUrgeNormalHouseListNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

                if (mView != null) {
                    mView.getUrgeNormalHouseListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
