/*
 * Fetches the meter list for one shop and hands it to the view, or hands the view the error
 * message.
 */
package com.bradedex.housekeeper.ammeter.presenter;

import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.ammeter.contract.MeterListContract;
import com.bradedex.housekeeper.ammeter.model.MeterListModel;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * FUNCTION：智慧电表 主机列表Present
 */

public class MeterListPresenter extends BasePresenter<MeterListContract.View>
        implements MeterListContract.Presenter{

    /**
     * Typed as the contract's Model interface, but always a MeterListModel created in the
     * constructor.
     */
    private MeterListContract.Model mModel;

    public MeterListPresenter() {
        mModel = new MeterListModel();
    }

    @Override
    public void fetchMeterByShop(Map<String, Object> reqMap) {
        // reqMap is forwarded as is, with Object values rather than the String maps used by the
        // ammeter presenters. Replies go through the mView field and are skipped when it is null.
        mModel.fetchMeterByShop(reqMap, new BaseModelCallBack<List<MeterListBean>>() {
            @Override
            public void onSuccess(List<MeterListBean> data) {
                if (null != mView){
                    mView.bindMeterList(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView){
                    mView.onFetchMeterByShopError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
