/*
 * Feeds the birthday reminder view from BirthdayRemindModel through three independent requests:
 * two paged reminder lists and a list of message models. Each one passes its form fields to the
 * model, then forwards the reply or error message to its own pair of view methods once it arrives,
 * skipping the view if mView is null by then. The two reminder requests return the same page type.
 * They differ only in the model call and in the view methods they reach, so the view can tell the
 * results apart by which method is called.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.BirthdayRemindBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.constract.BirthdayRemindConstract;
import com.bradedex.housekeeper.manager.model.BirthdayRemindModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BirthdayRemindPresenter extends BasePresenter<BirthdayRemindConstract.View> implements BirthdayRemindConstract.Presenter {

    private BirthdayRemindModel model;

    public BirthdayRemindPresenter(Context context) {
        model = new BirthdayRemindModel(context);
    }

    @Override
    public void getBirthdayList(Map<String, RequestBody> map) {
        // The whole page object goes to the view, not just its items.
        model.getBirthdayList(map, new BaseModelCallBack<HttpResultPageBean<BirthdayRemindBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<BirthdayRemindBean> birthdayRemindBeans) {
                if (null != mView) {
                    mView.getBirthdayListNext(birthdayRemindBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getBirthdayListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getBirthdayDescList(Map<String, RequestBody> map) {
        // Its results reach getBirthdayListDescNext and getBirthdayListDescError, never the
        // methods used by getBirthdayList.
        model.getBirthdayDescList(map, new BaseModelCallBack<HttpResultPageBean<BirthdayRemindBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<BirthdayRemindBean> birthdayRemindBeans) {
                if (null != mView) {
                    mView.getBirthdayListDescNext(birthdayRemindBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getBirthdayListDescError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getBirthdayMessageModel(Map<String, RequestBody> map) {
        // Mirrors the message model request in BirthdayMessageListPresenter and uses the same view
        // method names.
        model.getBirthdayMessageModel(map, new BaseModelCallBack<List<ManagerMessageModelBean>>() {
            @Override
            public void onSuccess(List<ManagerMessageModelBean> managerMessageModelBeans) {
                if (null != mView) {
                    mView.getBirthdayMessageModelListNext(managerMessageModelBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getBirthdayMessageModelError(msg);
                }
            }

            // No loading state is tracked, so nothing happens on finish.
            @Override
            public void onFinish() {

            }
        });
    }
}
