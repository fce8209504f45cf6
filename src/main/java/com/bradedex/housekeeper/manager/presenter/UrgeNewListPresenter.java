/*
 * Loads one page of urge records through UrgeNewListModel and passes it to the view, treating a
 * page with no items as an error. The map of request parts goes straight to the model, and the
 * presenter only inspects the reply before choosing a view method.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.UrgeNewListConstract;
import com.bradedex.housekeeper.manager.model.UrgeNewListModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNewListPresenter extends BasePresenter<UrgeNewListConstract.View> implements UrgeNewListConstract.Presenter {

    private UrgeNewListModel model;

    public UrgeNewListPresenter(Context context) {
        model = new UrgeNewListModel(context);
    }
    @Override
    public void getUrgeNewList(Map<String, RequestBody> map) {
        model.getUrgeNewList(map, new BaseModelCallBack<HttpResultPageBean<UrgeNewDetailBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<UrgeNewDetailBean> data) {
                if (mView != null) {
                    // The inner list is read only to test it; the view receives the whole
                    // HttpResultPageBean, not just the list.
                    List<UrgeNewDetailBean> list = data.getPageBean().getList();
                    // A null list, or one of size 0, goes to getUrgeNewListError with a fixed
                    // no-data message, so an empty page takes the same view path as a failed
                    // request. A list of 3 items goes to getUrgeNewListNext instead.
                    if (list != null && list.size() > 0) {
                        mView.getUrgeNewListNext(data);
                    } else {
                        mView.getUrgeNewListError("暂无数据");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getUrgeNewListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
