/*
 * Loads three payment lists from PayRecordModel and forwards each to its own pair of success and
 * error methods on the view: pay records, per-user counts and per-source counts. Each request
 * takes plain string form fields rather than RequestBody parts. The three calls share only the
 * model and can be made in any order. A reply reaches the view only if getView() still returns one
 * when it arrives.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.PayRecordBean;
import com.bradedex.housekeeper.manager.bean.PaySourceNumBean;
import com.bradedex.housekeeper.manager.bean.PayUserNumBean;
import com.bradedex.housekeeper.manager.constract.PayRecordContract;
import com.bradedex.housekeeper.manager.model.PayRecordModel;

import java.util.List;
import java.util.Map;

public class PayRecordPresenter extends BasePresenter<PayRecordContract.View> implements PayRecordContract.Presenter {

    /**
     * Created from the context in the constructor and shared by all three requests.
     */
    private PayRecordModel model;

    public PayRecordPresenter(Context context) {
        model = new PayRecordModel(context);
    }

    @Override
    public void getPayList(Map<String, String> formData) {

        // formData is passed unchanged, and the list of records goes to getPayListNext without any
        // empty check.
        model.getPayList(formData, new BaseModelCallBack<List<PayRecordBean>>() {
            @Override
            public void onSuccess(List<PayRecordBean> payRecordBeans) {
                // With no view attached, the reply is discarded and nothing is retried.
                if(getView()!=null){
                    getView().getPayListNext(payRecordBeans);
                }
            }

            @Override
            public void onFailure(String message) {
                if(getView()!=null){
                    getView().getPayListError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPayUserNumList(Map<String, String> formData) {
        // The model method is getPayUserList while the presenter method is getPayUserNumList, and
        // the list reaches the view as getPayUserNumList.
        model.getPayUserList(formData, new BaseModelCallBack<List<PayUserNumBean>>() {
            @Override
            public void onSuccess(List<PayUserNumBean> payUserNumBeans) {
                if(getView()!=null){
                    getView().getPayUserNumList(payUserNumBeans);
                }
            }

            @Override
            public void onFailure(String message) {
                if(getView()!=null){
                    getView().getPayUserNumError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPaySourceList(Map<String, String> formData) {
        // Source counts go to getPaySourceList and failures go to getPaySourceError.
        model.getPaySourceList(formData, new BaseModelCallBack<List<PaySourceNumBean>>() {
            @Override
            public void onSuccess(List<PaySourceNumBean> paySourceNumBeans) {
                if(getView()!=null){
                    getView().getPaySourceList(paySourceNumBeans);
                }
            }

            @Override
            public void onFailure(String message) {
                if(getView()!=null){
                    getView().getPaySourceError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
