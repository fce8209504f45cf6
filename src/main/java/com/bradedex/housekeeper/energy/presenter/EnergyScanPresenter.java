/*
 * Forwards three scan-screen requests (meter info lookup, water meter add check, electric meter
 * add check) to one EnergyScanModel and relays each callback result to the attached view. Each
 * public method builds an anonymous BaseModelCallBack that null-checks mView before calling back,
 * so a result that arrives after the view is gone is dropped silently. Failures of the two add
 * checks reach the view as a plain false, with the error text discarded.
 */
package com.bradedex.housekeeper.energy.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.constract.EnergyScanContract;
import com.bradedex.housekeeper.energy.model.EnergyScanModel;

import java.util.Map;

public class EnergyScanPresenter extends BasePresenter<EnergyScanContract.View> implements EnergyScanContract.Presenter {

    /**
     * Built once in the constructor from the same context and shared by all three requests.
     */
    private EnergyScanModel model;
    private Context mContext;

    public EnergyScanPresenter(Context context) {
        mContext = context;
        model = new EnergyScanModel(mContext);
    }


    @Override
    public void getMeterInfo(Map<String, Object> params) {
        // The MeterTaskBean is passed to the view unchanged on success; on failure only the
        // model's error message is passed on.
        model.getMeterInfo(params, new BaseModelCallBack<MeterTaskBean>() {
            @Override
            public void onSuccess(MeterTaskBean result) {
                // mView can be detached between sending the request and getting the response, so
                // each callback checks it again rather than relying on the state at call time.
                if (mView != null) {
                    mView.getMeterInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getMeterInfoError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void checkAddWaterMeter(Map<String, Object> params) {
        model.checkAddWaterMeter(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mView != null) {
                    mView.checkAddWaterMeter(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The error message is dropped here, so the view gets the same false it would get
                // for a negative answer and cannot tell the two apart.
                if (mView != null) {
                    mView.checkAddWaterMeter(false);
                }
            }

            // Nothing runs on finish; any loading indicator must be handled by the view in its
            // success and error handlers.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void checkAddElectricMeter(Map<String, Object> params) {
        model.checkAddElectricMeter(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mView != null) {
                    mView.checkAddElectricMeter(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Same as the water check: a failed request reaches the view as false.
                if (mView != null) {
                    mView.checkAddElectricMeter(false);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
