/*
 * Serves a ContractListView with two signed lists from the housing service: contracts and
 * pre-stored payments. Both methods follow the same pattern. While a view is attached they show
 * loading, sign the map and send it. They then hand the view the inner list and hide loading, or
 * show the server message as a toast and hide loading on failure. The two requests are
 * independent, and each calls hideLoading when it finishes.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.ContractBean;
import com.bradedex.housekeeper.housemanger.bean.PreStorBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.ContractListView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ContractListPresent extends BasePresenter<ContractListView> {
    Context mContext;

    public ContractListPresent(Context mContext) {
        this.mContext = mContext;
    }

    public void getContractList(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // The signature is computed from the same map that is sent, so the map must not change
            // between these two uses.
            HousingManager.get().addSubscription(HousingManager.get().getApiStores().getContractList(map, SignHousing.createSign(map)), new ApiCallback<HousingResult<ContractBean>>() {

                @Override
                public void onSuccess(HousingResult<ContractBean> data) {
                    mView.onContractListBean(data.getData().getContractList());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult result) {
                    ToastUtils.showShort(result.getErrmsg());
                    mView.hideLoading();
                }
            });
        }
    }

    /**
     * 获取预存缴费列表
     */
    public void getPointToPay(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // Fetches the pre-store list. Only the getPreStoreList part of the PreStorBean is
            // handed to the view.
            HousingManager.get().addSubscription(HousingManager.get().getApiStores().getPreStoreList(map, SignHousing.createSign(map))
                    , new ApiCallback<HousingResult<PreStorBean>>() {
                        @Override
                        public void onSuccess(HousingResult<PreStorBean> data) {
                            mView.onPreStoreListBean(data.getData().getPreStoreList());
                            mView.hideLoading();
                        }

                        @Override
                        public void onFailure(HousingResult result) {
                            ToastUtils.showShort(result.getErrmsg());
                            mView.hideLoading();
                        }
                    });
        }
    }
}
