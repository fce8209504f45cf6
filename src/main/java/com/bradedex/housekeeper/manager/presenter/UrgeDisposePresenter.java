/*
 * Handles an urge. It loads the dispose flow and the reminder detail through UrgeDisposeModel and
 * submits a new entry through UrgeNewAddModel. Both load methods call showLoading before the
 * request starts, and each hides it again in both outcomes. submit reports only success or an
 * error message to the view.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.constract.UrgeDisposeConstract;
import com.bradedex.housekeeper.manager.model.UrgeDisposeModel;
import com.bradedex.housekeeper.manager.model.UrgeNewAddModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeDisposePresenter extends BasePresenter<UrgeDisposeConstract.View> implements UrgeDisposeConstract.Presenter{
    /**
     * Serves the two load requests.
     */
    private UrgeDisposeModel model;
    /**
     * Used only by submit.
     */
    private final UrgeNewAddModel addModel;

    public UrgeDisposePresenter(Context context){
        model = new UrgeDisposeModel(context);
        addModel = new UrgeNewAddModel(context);
    }

    @Override
    public void getUrgeDisposeFlow(Map<String, RequestBody> map) {
        getView().showLoading();
        model.getUrgeDisposeFlow(map, new BaseModelCallBack<List<UrgeDisposeFlowBean>>() {
            @Override
            public void onSuccess(List<UrgeDisposeFlowBean> possBeans) {
                if (getView() != null) {
                    // The flow list is forwarded without any null or empty check.
                    getView().onUrgeDisposeFlow(possBeans);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    getView().onUrgeDisposeFlowFail(error);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getReminderList(Map<String, RequestBody> params) {
        getView().showLoading();
        model.getReminderList(params, new BaseModelCallBack<UrgeDisposeDetailBean>() {
            @Override
            public void onSuccess(UrgeDisposeDetailBean possBeans) {
                if (getView() != null) {
                    // The detail is delivered before loading is hidden; the failure path keeps the
                    // same order.
                    getView().onReminderList(possBeans);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    getView().onReminderListFail(error);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submit(HttpAddUrgeBean bean) {
        // The Object result is ignored; success only triggers submitNext on the view.
        addModel.submit(bean, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.submitError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
