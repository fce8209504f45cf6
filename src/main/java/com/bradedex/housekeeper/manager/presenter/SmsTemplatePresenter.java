/*
 * Loads SMS message templates through SmsTemplateModel and reports them to the view. A null or
 * empty list is turned into a failure with a fixed no-data message. The success callback therefore
 * only ever receives at least one template.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.manager.constract.SmsTemplateContract;
import com.bradedex.housekeeper.manager.model.SmsTemplateModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SmsTemplatePresenter extends BasePresenter<SmsTemplateContract.IView> implements SmsTemplateContract.IPresenter {

    /**
     * Final, and created once from the context in the constructor.
     */
    private final SmsTemplateModel smsTemplateModel;

    public SmsTemplatePresenter(Context context) {
        smsTemplateModel = new SmsTemplateModel(context);
    }

    @Override
    public void getSmsTemplateSuccess(Map<String, RequestBody> params) {
        smsTemplateModel.getSmsTemplateSuccess(params, new BaseModelCallBack<List<ManagerUrgeMessageBean>>() {
            @Override
            public void onSuccess(List<ManagerUrgeMessageBean> data) {
                // A list with 0 items goes to onSmsTemplateFail, the same callback used for a
                // network failure.
                if (data != null && data.size() > 0) {
                    getView().onSmsTemplateSuccess(data);
                }else {
                    getView().onSmsTemplateFail("暂无数据");
                }

            }

            @Override
            public void onFailure(String message) {
                // The model's message is passed through unchanged.
                getView().onSmsTemplateFail(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
