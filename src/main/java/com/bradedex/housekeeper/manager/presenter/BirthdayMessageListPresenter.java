/*
 * Links the birthday message list view to BirthdayMessageListModel for two independent requests:
 * the message list of one customer, and the list of message models selected by form fields. Both
 * send their request at once. When the reply arrives, they forward the list or the error message
 * to matching view methods, and replies that arrive while mView is null are dropped. Neither
 * request shows a loading state, so onFinish does nothing.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.BirthDayMessageDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.constract.BirthdayMessageListConstract;
import com.bradedex.housekeeper.manager.model.BirthdayMessageListModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BirthdayMessageListPresenter extends BasePresenter<BirthdayMessageListConstract.View> implements BirthdayMessageListConstract.Presenter {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private BirthdayMessageListModel model;

    public BirthdayMessageListPresenter(Context context) {
        model = new BirthdayMessageListModel(context);
    }
    @Override
    public void getBirthdayMessageListList(String customerCode) {
        // customerCode is passed through unchanged, and the list is handed to the view as the
        // model delivers it.
        model.getBirthdayMessageListList(customerCode, new BaseModelCallBack<List<BirthDayMessageDetailBean>>() {
            @Override
            public void onSuccess(List<BirthDayMessageDetailBean> birthdayRemindBeans) {
                if (null != mView) {
                    mView.getBirthdayMessageListNext(birthdayRemindBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getBirthdayMessageListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getBirthdayMessageModel(Map<String, RequestBody> map) {
        // Same routing as the customer list, except that results go to the model-list view
        // methods.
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

            @Override
            public void onFinish() {

            }
        });
    }
}
