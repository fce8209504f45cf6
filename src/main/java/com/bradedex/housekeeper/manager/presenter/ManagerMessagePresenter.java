/*
 * Fetches a page of manager messages and hands it to the view. getList passes the multipart map to
 * the model. The callback forwards the HttpResultPageBean to getListNext or the message to
 * getListError, and only when mView is not null.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageBean;
import com.bradedex.housekeeper.manager.constract.ManagerMessageConstract;
import com.bradedex.housekeeper.manager.model.ManagerMessageModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerMessagePresenter extends BasePresenter<ManagerMessageConstract.View> implements ManagerMessageConstract.Presenter {
    private ManagerMessageModel model;

    public ManagerMessagePresenter(Context context) {
        model = new ManagerMessageModel(context);
    }

    @Override
    public void getList(Map<String, RequestBody> data) {
        // The map is forwarded unchanged, so any paging fields must already be in it.
        model.getList(data, new BaseModelCallBack<HttpResultPageBean<ManagerMessageBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerMessageBean> data) {
                // A null mView means the response is dropped rather than delivered or thrown on.
                if (mView != null)
                    mView.getListNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
