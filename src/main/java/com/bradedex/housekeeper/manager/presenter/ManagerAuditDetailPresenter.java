/*
 * Backs the manager audit detail screen with three requests: the detail record, its flow entries
 * and pushing an audit opinion. Each method passes the multipart map to the one shared model and
 * relays the outcome to a dedicated success or error method on the view. It returns early when
 * getView() is null. The calls are independent here, so any ordering between them is left to the
 * view.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.PushAuditOpinionBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditDetailContract;
import com.bradedex.housekeeper.manager.model.ManagerAuditDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditDetailPresenter extends BasePresenter<ManagerAuditDetailContract.View> implements ManagerAuditDetailContract.Presenter {
    private final ManagerAuditDetailModel detailModel;

    public ManagerAuditDetailPresenter(Context context) {
        detailModel = new ManagerAuditDetailModel(context);
    }

    @Override
    public void getManagerAuditDetail(Map<String, RequestBody> data) {
        // The detail comes back as one ManagerAuditDetailBean.
        detailModel.getManagerAuditDetail(data, new BaseModelCallBack<ManagerAuditDetailBean>() {
            @Override
            public void onSuccess(ManagerAuditDetailBean data) {
                if (getView() == null) return;
                getView().onManagerAuditDetail(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().onManagerAuditDetailError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getManagerAuditDetailFlow(Map<String, RequestBody> data) {
        // Flow entries arrive as a list, and an empty list is delivered to
        // onManagerAuditDetailFlow like any other.
        detailModel.getManagerAuditDetailFlow(data, new BaseModelCallBack<List<ManagerAuditDetailFlowBean>>() {
            @Override
            public void onSuccess(List<ManagerAuditDetailFlowBean> data) {
                if (getView() == null) return;
                getView().onManagerAuditDetailFlow(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().onManagerAuditDetailFlowError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPushAuditOpinion(Map<String, RequestBody> data) {
        // Hands the map to the model and delivers the returned PushAuditOpinionBean to
        // onPushAuditOpinion.
        detailModel.getPushAuditOpinion(data, new BaseModelCallBack<PushAuditOpinionBean>() {
            @Override
            public void onSuccess(PushAuditOpinionBean data) {
                if (getView() == null) return;
                getView().onPushAuditOpinion(data);
            }

            @Override
            public void onFailure(String message) {
                // Opinion failures have their own error method, separate from the detail and flow
                // error methods.
                if (getView() == null) return;
                getView().onPushAuditOpinionError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
