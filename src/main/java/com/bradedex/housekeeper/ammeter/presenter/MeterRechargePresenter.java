/*
 * Loads the owner records tied to a meter and submits a recharge, each through MeterRechargeModel,
 * with replies routed to the recharge view. Both calls pass the caller's map through untouched.
 * Both drop the reply when mView is null, so a detached view receives nothing.
 */
package com.bradedex.housekeeper.ammeter.presenter;

import com.bradedex.housekeeper.ammeter.bean.MeterOwnerBean;
import com.bradedex.housekeeper.ammeter.contract.MeterRechargeContract;
import com.bradedex.housekeeper.ammeter.model.MeterRechargeModel;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * FUNCTION：智慧电表 充值
 */

public class MeterRechargePresenter extends BasePresenter<MeterRechargeContract.View>
        implements MeterRechargeContract.Presenter {

    /**
     * Package-private, unlike the model fields of the other presenters, and set once in the
     * constructor.
     */
    MeterRechargeContract.Model mModel;

    public MeterRechargePresenter() {
        mModel = new MeterRechargeModel();
    }

    @Override
    public void fetchMeterOwner(Map<String, Object> reqMap) {
        // The owner data comes back as a list, which bindMeterOwner receives whole. Picking an
        // entry, or handling an empty list, is left to the view.
        mModel.fetchMeterOwner(reqMap, new BaseModelCallBack<List<MeterOwnerBean>>() {
            @Override
            public void onSuccess(List<MeterOwnerBean> data) {
                if (null != mView) {
                    mView.bindMeterOwner(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onFetchMeterOwnerError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void submitMeterRecharge(Map<String, Object> reqMap) {
        // The untyped callback discards the model's reply, so the view learns only that the
        // recharge succeeded. Any updated owner data would have to come from another
        // fetchMeterOwner call.
        mModel.submitMeterRecharge(reqMap, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (null != mView) {
                    mView.onSubmitMeterRechargeSuccess();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onSubmitMeterRechargeError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
