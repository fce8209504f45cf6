/*
 * Serves the listen list screen with a paged list request and a single-record detail request. Both
 * hand their input to the model and relay the result or the error message to matching view
 * methods. Delivery is skipped when mView is null. The two requests are independent, so the detail
 * call does not depend on the list having been loaded.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.constract.ListenListConstract;
import com.bradedex.housekeeper.manager.model.ListenListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ListenPresenter extends BasePresenter<ListenListConstract.View> implements ListenListConstract.Presenter {
    private ListenListModel model;

    public ListenPresenter(Context context) {
        model = new ListenListModel(context);
    }

    @Override
    public void getListenDetail(String data) {
        // Uses the list model's own detail call, with the same String-in, ListenDetailBean-out
        // shape as the detail screen's request.
        model.getListenDetail(data, new BaseModelCallBack<ListenDetailBean>() {
            @Override
            public void onSuccess(ListenDetailBean data) {
                if (mView != null)
                    mView.getListenDetailNext(data);
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListenDetailError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getListenList(Map<String, RequestBody> data) {
        // The whole page wrapper reaches the view, so any handling of paging data from the
        // response stays with the view.
        model.getListenList(data, new BaseModelCallBack<HttpResultPageBean<ListenBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ListenBean> data) {
                // The page is delivered only when a view is present; otherwise it is dropped.
                if (mView != null)
                    mView.getListenListNext(data);

            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.getListenListError(message);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
