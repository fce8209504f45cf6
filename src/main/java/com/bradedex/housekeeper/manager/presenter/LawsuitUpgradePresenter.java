/*
 * Connects the lawsuit upgrade screen to its model for two requests: loading the upgrade list and
 * pushing an upgrade. Each public method hands the caller's multipart map to the matching model
 * call and relays the outcome to its own success or error view method. A failure in one request
 * therefore never reaches the other request's handlers. The model is built once from the context,
 * and both calls share it.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.LawsuitUpgradeBean;
import com.bradedex.housekeeper.manager.constract.LawsuitUpgradeContract;
import com.bradedex.housekeeper.manager.model.LawsuitUpgradeModel;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitUpgradePresenter extends BasePresenter<LawsuitUpgradeContract.View> implements LawsuitUpgradeContract.Presenter {
    private Context context;
    private final LawsuitUpgradeModel model;
    public LawsuitUpgradePresenter(Context context) {
        this.context = context;
        // One model instance serves both the list request and the push request for the lifetime of
        // the presenter.
        this.model = new LawsuitUpgradeModel(context);
    }

    @Override
    public void getLawsuitUpgradeList(Map<String, RequestBody> data) {
        model.getLawsuitUpgradeList(data, new BaseModelCallBack<LawsuitUpgradeBean>() {
            @Override
            public void onSuccess(LawsuitUpgradeBean data) {
                // Returns without effect when no view is present, so a response that arrives late
                // is discarded rather than throwing.
                if (getView() == null) return;
                getView().onLawsuitUpgradeList(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().onLawsuitUpgradeError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPushUpgrade(Map<String, RequestBody> data) {
        // The push result is typed Object, so the view receives whatever the model delivers, with
        // no conversion here.
        model.getPushUpgrade(data, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getView() == null) return;
                getView().onPushUpgrade(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().onPushUpgradeError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
