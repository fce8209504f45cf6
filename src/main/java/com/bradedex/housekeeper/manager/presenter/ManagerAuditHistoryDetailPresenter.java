/*
 * Loads one manager audit history record and passes it to the view. The multipart map goes to the
 * model unchanged. On success the ManagerAuditHistoryDetailBean reaches
 * onManagerAuditHistoryDetail, and on failure the message reaches onManagerAuditHistoryError. Both
 * deliveries are skipped when getView() is null.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryDetailBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditHistoryDetailContract;
import com.bradedex.housekeeper.manager.model.ManagerAuditHistoryDetailModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditHistoryDetailPresenter extends BasePresenter<ManagerAuditHistoryDetailContract.View> implements ManagerAuditHistoryDetailContract.Presenter {

    private final ManagerAuditHistoryDetailModel detailModel;

    public ManagerAuditHistoryDetailPresenter(Context context) {
        detailModel = new ManagerAuditHistoryDetailModel(context);
    }

    @Override
    public void getManagerAuditHistoryDetail(Map<String, RequestBody> data) {
        // The map is passed through as is, so whatever identifies the record must already be in
        // it.
        detailModel.getManagerAuditHistoryDetail(data, new BaseModelCallBack<ManagerAuditHistoryDetailBean>() {
            @Override
            public void onSuccess(ManagerAuditHistoryDetailBean data) {
                if (getView() == null) return;
                getView().onManagerAuditHistoryDetail(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                // Failures use onManagerAuditHistoryError, the contract's error method for this
                // screen.
                getView().onManagerAuditHistoryError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
