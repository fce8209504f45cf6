/*
 * Sits between the add-meter view and AddMeterModel. Each public method calls the matching model
 * method with an anonymous callback that forwards the result to mView. Every forward first checks
 * that mView is non-null, so a reply that arrives after the view has detached is dropped. Most
 * failures become a toast through onShowToast. Submitting and device-code checks instead have
 * their own error callbacks. onFinish is never acted on.
 */
package com.bradedex.housekeeper.energy.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.energy.bean.AddMeterBean;
import com.bradedex.housekeeper.energy.bean.ExecutionRateBean;
import com.bradedex.housekeeper.energy.bean.MeterInfo;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.bean.MeterTypeBean;
import com.bradedex.housekeeper.energy.bean.UseNatureBean;
import com.bradedex.housekeeper.energy.constract.AddMeterContract;
import com.bradedex.housekeeper.energy.model.AddMeterModel;

import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class AddMeterPresenter extends BasePresenter<AddMeterContract.View> implements AddMeterContract.Presenter {

    /**
     * Typed as the contract interface but always built as an AddMeterModel in the constructor, and
     * never replaced afterwards.
     */
    private AddMeterContract.Model model;
    private Context mContext;
    public AddMeterPresenter(Context context) {
        model = new AddMeterModel(context);
        this.mContext = context;
    }

    @Override
    public void getMeterCT() {
        model.getMeterCT(new BaseModelCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> meterTypeBeans) {
                // The network reply is asynchronous, so the view may already be detached by the
                // time it arrives. This check skips the update in that case.
                if (mView != null){
                    mView.getMeterCTNext(meterTypeBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    mView.onShowToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getMeterParent(Map<String, Object> map) {
        // Whether the view is ever told about this depends entirely on the model calling one of
        // these callback methods.
        model.getMeterParent(map, new BaseModelCallBack<MeterParentBean>() {
            @Override
            public void onSuccess(MeterParentBean meterParentBean) {
                if (mView != null){
                    mView.getMeterParentNext(meterParentBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    mView.onShowToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getUseNature(int id) {
        model.getUseNature(id, new BaseModelCallBack<List<UseNatureBean>>() {
            @Override
            public void onSuccess(List<UseNatureBean> useNatureBeans) {
                if (mView != null){
                    mView.getUseNatureNext(useNatureBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    mView.onShowToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getExecutionRate(int id) {
        model.getExecutionRate(id, new BaseModelCallBack<List<ExecutionRateBean>>() {
            @Override
            public void onSuccess(List<ExecutionRateBean> executionRateBeans) {
                if (mView != null){
                    mView.getExecutionRateNext(executionRateBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    mView.onShowToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitMeter(Map<String, Object> map) {
        // The map goes to the model unchanged, so the view must build the complete submit payload
        // itself.
        model.submitMeter(map, new BaseModelCallBack<AddMeterBean>() {
            @Override
            public void onSuccess(AddMeterBean meterTypeBeans) {
                if (mView != null){
                    mView.onSubmitMeterSuccess(meterTypeBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Submit failures go to onSubmitMeterError rather than a toast, so the view can
                // react to a failed save on its own.
                if (mView != null){
                    mView.onSubmitMeterError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void checkDeviceCode(String deviceCode, MeterTypeBean type) {
        // The project id is not a parameter. It is read from the stored user info's getLeftOrgId
        // at call time through the application context, so it reflects whichever user is logged in
        // when the check runs.
        model.checkDeviceCode(CommonlyUtils.getUserInfo(
                MyApplication.getInstance().getApplicationContext()).getLeftOrgId(), deviceCode,type, new BaseModelCallBack<MeterInfo>() {
            @Override
            public void onSuccess(MeterInfo meterTypeBeans) {
                if (mView != null){
                    // If type is null the model sends nothing, and neither checkDeviceCode nor
                    // checkDeviceCodeError reaches the view.
                    mView.checkDeviceCode(meterTypeBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    mView.checkDeviceCodeError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
