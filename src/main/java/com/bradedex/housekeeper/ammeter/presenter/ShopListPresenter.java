/*
 * Fetches the shop list through ShopListModel and passes the result, or the error text, to the
 * view.
 */
package com.bradedex.housekeeper.ammeter.presenter;

import android.text.TextUtils;

import com.bradedex.housekeeper.ammeter.bean.ShopListBean;
import com.bradedex.housekeeper.ammeter.contract.ShopListContract;
import com.bradedex.housekeeper.ammeter.model.ShopListModel;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * FUNCTION：智慧电表 门面列表
 */

public class ShopListPresenter extends BasePresenter<ShopListContract.View> implements ShopListContract.Presenter
{

    /**
     * Set once in the constructor and shared by every fetchShopList call.
     */
    private ShopListContract.Model mModel;

    public ShopListPresenter()
    {
        mModel = new ShopListModel();
    }

    @Override
    public void fetchShopList(Map<String, Object> reqMap)
    {
        mModel.fetchShopList(reqMap, new BaseModelCallBack<List<ShopListBean>>() {
            @Override
            public void onSuccess(List<ShopListBean> data) {
                // The list is handed over whole, and an empty list is bound just like a full one.
                mView.bindShopList(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // TextUtils.isEmpty is true for both null and empty strings. A null message
                // therefore reaches the view as an empty string, and this path never passes null.
                mView.onFetchShopListError(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
