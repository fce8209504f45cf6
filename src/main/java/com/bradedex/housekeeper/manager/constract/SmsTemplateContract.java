/*
 * Declares the View, Model and Presenter roles for loading SMS message templates as a list of
 * ManagerUrgeMessageBean. Its IView does not extend BaseView, unlike the other contracts in this
 * package.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SmsTemplateContract {
    public interface IView {
        void onSmsTemplateSuccess(List<ManagerUrgeMessageBean> result);

        void onSmsTemplateFail(String errorMsg);
    }

    public interface IModel {
        void getSmsTemplateSuccess(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    public interface IPresenter {
        void getSmsTemplateSuccess(Map<String, RequestBody> params);
    }
}
